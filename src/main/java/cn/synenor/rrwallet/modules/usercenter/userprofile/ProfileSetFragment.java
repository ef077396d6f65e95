/*
 * Profile settings for one account read from the "account" argument: a switch that adds the
 * account to the black list or removes it, a confirmed friend deletion, and a jump to feedback.
 * The blacklist and delete actions go through the FriendService from NIMClient and report back
 * through asynchronous callbacks. The binding is given this fragment as its event object, and
 * deleteFriend and toFeedback take a View, as click handlers do. When a blacklist call fails,
 * revertSwitch puts the switch back and keeps the listener from firing while it does so.
 */
package cn.synenor.rrwallet.modules.usercenter.userprofile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentProfileSetBinding;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;

public class ProfileSetFragment extends BaseFragment<FragmentProfileSetBinding> {

    /**
     * Null when the fragment has no arguments or no "account" entry; every FriendService call
     * below uses it as given.
     */
    private String mAccount;

    @Override
    public int setContent() {
        return R.layout.fragment_profile_set;
    }

    @Override
    public void init() {
        Bundle bundle =getArguments();
        if(bundle!=null)
            mAccount=bundle.getString("account");

        bindingView.setEvent(this);
        // The switch starts at the account's black list state; set before the listener, it sends nothing.
        bindingView.switchBlack.setChecked(NIMClient.getService(FriendService.class).getBlackList().contains(mAccount));
        // Every checked change, including one set from code, sends a blacklist request. When a
        // request fails, the switch is set back without sending another request.
        bindingView.switchBlack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Kept so the callbacks can reattach this listener in revertSwitch; inside those
                // callbacks, this would refer to the callback object instead.
                final CompoundButton.OnCheckedChangeListener listener = this;

                // isChecked is the new state: true adds the account to the black list, false
                // removes it.
                if(isChecked){
                    NIMClient.getService(FriendService.class).addToBlackList(mAccount)
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    MLog.d("ProfileSetFragment","拉黑成功");
                                }

                                @Override
                                public void onFailed(int code) {
                                    MLog.d("ProfileSetFragment","拉黑失败");
                                    // Passing !isChecked puts the switch back to its state before
                                    // the change; for example, a failed add turns the switch off
                                    // again.
                                    revertSwitch(buttonView, !isChecked, listener);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    MLog.d("ProfileSetFragment","拉黑失败"+exception.toString());
                                    revertSwitch(buttonView, !isChecked, listener);
                                }
                            });
                }else {
                    NIMClient.getService(FriendService.class).removeFromBlackList(mAccount)
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    MLog.d("ProfileSetFragment","移除成功");

                                }

                                @Override
                                public void onFailed(int code) {
                                    MLog.d("ProfileSetFragment","移除失败");
                                    revertSwitch(buttonView, !isChecked, listener);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    MLog.d("ProfileSetFragment","移除失败"+exception.toString());
                                    revertSwitch(buttonView, !isChecked, listener);
                                }
                            });
                }
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt("资料设置", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * Shows a cancelable confirmation dialog; only the positive button sends the delete request.
     */
    public void deleteFriend(View view){

        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage("确认删除该好友么？");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                NIMClient.getService(FriendService.class).deleteFriend(mAccount)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // On success the host activity gets result code 1 and closes; on
                                // failure the screen stays open and a toast shows the error code.
                                getActivity().setResult(1);
                                getActivity().finish();
                            }

                            @Override
                            public void onFailed(int code) {
                                Toast.makeText(getContext(), "删除失败：" + code, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onException(Throwable exception) {

                                // Exceptions reach the user as the raw exception text.
                                Toast.makeText(getContext(), exception.toString(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Detaching the listener first means setChecked here sends no blacklist request, so a failed
     * call does not start an opposite request; the listener is then restored for later user
     * changes.
     */
    private void revertSwitch(CompoundButton button, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * Opens the feedback screen through JumpHelper with the host activity.
     */
    public void toFeedback(View view){
        JumpHelper.toFeedBack(getActivity());
    }
}
