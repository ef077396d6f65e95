/*
 * Drives the add-friend page through FriendViewModel, which is bound to the layout together with
 * this fragment as the event handler. init fills the query from the arguments, draws the user's
 * own QR code from the locally stored profile and hooks the keyboard's search key to search.
 * search asks the view model for matches and then either opens the result screen or shows a toast.
 * onScan starts the zxing scanner, whose result returns to onActivityResult and, if it carries the
 * phone prefix, opens that user's profile.
 */
package cn.synenor.rrwallet.modules.friend.friend;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.CaptureActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentAddFriendBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.dialogs.ShareDialog;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.friend.FriendViewModel;
import cn.synenor.rrwallet.modules.friend.friend.search.SearchFriendBean;
import cn.synenor.rrwallet.modules.usercenter.AddFriendQrDialog;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.List;

import rx.Subscription;

/**
 * 添加好友: search users by phone or nickname (user/searchUser, shown in SearchResultActivity),
 * show my account and QR code, scan a friend's QR code ("phone:" + phone, as UserCenterFragment
 * reads it), or share the registration link. An extra "phone" fills the search box.
 */
public class AddFriendFragment extends BaseFragment<FragmentAddFriendBinding> {

    private FriendViewModel mViewModel;

    @Override
    public int setContent() {
        return R.layout.fragment_add_friend;
    }

    @Override
    public void init() {
        mViewModel = new FriendViewModel();
        bindingView.setData(mViewModel);
        // Binds this fragment as the layout's event object, which is how showQR, onScan and
        // goInvite get called.
        bindingView.setEvent(this);
        if (getArguments() != null) {
            mViewModel.setQueryStr(getArguments().getString("phone"));
        }
        // The account text and QR code are only filled when the stored profile exists and has a
        // phone; otherwise both keep their layout defaults.
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getPhone())) {
            bindingView.txtAccount.setText("我的账号：" + userInfoBean.getPhone());
            try {
                // A 200 by 200 pixel QR code of "phone:" plus the phone number; an encoding
                // failure is only logged and leaves the image empty.
                bindingView.imgQr.setImageBitmap(new BarcodeEncoder().encodeBitmap("phone:" + userInfoBean.getPhone(), BarcodeFormat.QR_CODE, 200, 200));
            } catch (WriterException e) {
                MLog.d("AddFriendFragment", e.toString());
            }
        }
        bindingView.searchFriendEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key runs search and consumes the action; other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt("添加好友", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void search() {
        // An empty query stops here with a toast, before any dialog is shown or request is made.
        if (TextUtils.isEmpty(mViewModel.getQueryStr())) {
            Toast.makeText(getContext(), "请输入手机号或昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        final CstLoadingDialog loadingDialog = new CstLoadingDialog(getContext());
        loadingDialog.show();
        mViewModel.searchUser(new RequestImpl<List<SearchFriendBean>>() {
            @Override
            public void loadSuccess(List<SearchFriendBean> list) {
                // The loading dialog is dismissed on both success and failure, so it closes
                // whichever way the request ends.
                loadingDialog.dismiss();
                if (list.isEmpty()) {
                    Toast.makeText(getContext(), "没有找到该用户", Toast.LENGTH_SHORT).show();
                } else {
                    JumpHelper.toSearchResult(list, getActivity());
                }
            }

            @Override
            public void loadFailed(Object error) {
                loadingDialog.dismiss();
                Toast.makeText(getContext(), String.valueOf(error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription s) {
                // Hands the request's subscription to the base fragment.
                addBaseSubscription(s);
            }
        });
    }

    public void showQR(View view) {
        new AddFriendQrDialog(getContext()).show();
    }

    public void onScan(View view) {
        // forSupportFragment makes the scan result come back to this fragment's onActivityResult.
        // The scanner accepts QR codes only, runs without a beep or prompt, works in any
        // orientation and uses the app's CaptureActivity.
        IntentIntegrator.forSupportFragment(this)
                .setBeepEnabled(false)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                .setPrompt("")
                .setOrientationLocked(false)
                .setCaptureActivity(CaptureActivity.class)
                .initiateScan();
    }

    public void goInvite(View view) {
        // Shares a registration link built from the signed-in user's id and invitation code.
        new ShareDialog(getActivity())
                .setIcon("http://app.wallet.example/Resouce/userPhoto/sys1482992862.jpg")
                .setUrl("https://app.wallet.example/h5/index.php/Registration/Registration/userid/" + SharePreferUtil.getUserId() + "/code/" + SharePreferUtil.getInvitationCode())
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that are not the scanner's, and empty
        // contents, as from a cancelled scan, are ignored too.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null && !TextUtils.isEmpty(intentResult.getContents())) {
            // The prefix may sit anywhere: "phone:123" gives position 0 and then "123" after
            // skipping the prefix's 6 characters, while "xphone:9" gives position 1 and then "9".
            // Text without the prefix is rejected with a toast.
            int position = intentResult.getContents().indexOf("phone:");
            if (position < 0) {
                Toast.makeText(getContext(), "不是好友二维码", Toast.LENGTH_SHORT).show();
            } else {
                JumpHelper.toUserProfile(getActivity(), intentResult.getContents().substring(position + 6));
            }
        }
    }
}
