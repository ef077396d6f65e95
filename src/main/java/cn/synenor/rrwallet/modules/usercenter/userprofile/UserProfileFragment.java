/*
 * Shows another user's profile from the NetEase IM side. The account comes from the fragment
 * arguments. On each resume, loadData fills name, gender and avatar, from the local user cache or
 * else from the server. It also checks whether the user is a friend. A friend gets the remark row
 * and the chat and transfer buttons; anyone else gets only the add-friend button. Adding a friend
 * reruns loadData so the layout switches at once. The remark is edited in place: one tap enables
 * the field, the next saves it as the friend's alias. The title's right button opens profile
 * settings for the same account.
 */
package cn.synenor.rrwallet.modules.usercenter.userprofile;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentUserprofileBinding;
import cn.synenor.rrwallet.modules.friend.helper.SessionHelper;
import cn.synenor.rrwallet.util.BindingUtils;
import cn.synenor.rrwallet.util.JumpHelper;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户详细资料: a friend gets the remark, chat and transfer; anyone else the add-friend button.
 */
public class UserProfileFragment extends BaseFragment<FragmentUserprofileBinding> {

    /**
     * The NetEase IM account of the user shown.
     */
    private String mAccount;
    /**
     * Set by showUserInfo, which may run after a remote answer. Until then it stays null and
     * transfer passes null.
     */
    private String mName;

    @Override
    public int setContent() {
        return R.layout.fragment_userprofile;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        // Without arguments mAccount stays null, and each later call receives null as the account.
        if (bundle != null) {
            mAccount = bundle.getString("account");
        }
        bindingView.setEvent(this);
        bindingView.btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a one-to-one chat with the account shown.
                SessionHelper.startP2PSession(getActivity(), mAccount);
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt("详细资料", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleRightTxt("资料设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Profile settings is where the friend can be deleted; loadData on resume picks up
                // the change.
                JumpHelper.toProfileSet(mAccount, getActivity());
            }
        });
    }

    /**
     * Runs on every resume, so adding or deleting the friend (profile settings) shows on return.
     */
    @Override
    protected void loadData() {
        // The cached copy is used when present, so the remote lookup only happens on a cache miss.
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(mAccount);
        if (userInfo != null) {
            showUserInfo(userInfo);
        } else {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(Collections.singletonList(mAccount), new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                    // Only code 200 with at least one result fills the view. Any other answer
                    // leaves the fields as they were, with no message.
                    if (code == 200 && !result.isEmpty()) {
                        showUserInfo(result.get(0));
                    }
                }
            });
        }
        // Checked on every load, independent of whether the user info was found.
        if (NIMClient.getService(FriendService.class).isMyFriend(mAccount)) {
            bindingView.btnAddFriend.setVisibility(View.GONE);
            bindingView.llyoutMark.setVisibility(View.VISIBLE);
            bindingView.llyoutFriendFunction.setVisibility(View.VISIBLE);
            Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(mAccount);
            // A friend entry may be missing even when isMyFriend is true; the remark field is then
            // cleared.
            bindingView.edtMarkName.setText(friend == null ? null : friend.getAlias());
        } else {
            bindingView.btnAddFriend.setVisibility(View.VISIBLE);
            bindingView.llyoutMark.setVisibility(View.GONE);
            bindingView.llyoutFriendFunction.setVisibility(View.GONE);
        }
    }

    private void showUserInfo(NimUserInfo userInfo) {
        mName = userInfo.getName();
        bindingView.txtUserName.setText(mName);
        GenderEnum gender = userInfo.getGenderEnum();
        boolean male = gender == GenderEnum.MALE;
        // Gender counts as known only for MALE or FEMALE. Any other value, such as unknown, blanks
        // the text and hides the icon.
        boolean known = male || gender == GenderEnum.FEMALE;
        bindingView.txtUserGender.setText(known ? (male ? "男" : "女") : "");
        bindingView.imgGender.setVisibility(known ? View.VISIBLE : View.GONE);
        // The female icon is set for every non-male value, but it is hidden when gender is
        // unknown.
        bindingView.imgGender.setImageResource(male ? R.drawable.nim_male : R.drawable.nim_female);
        // The same placeholder is given for the loading and error drawables, so a missing or
        // failed avatar looks alike.
        BindingUtils.loadImage(bindingView.imgUserHead, userInfo.getAvatar(),
                ContextCompat.getDrawable(getContext(), R.drawable.icon_placeholder),
                ContextCompat.getDrawable(getContext(), R.drawable.icon_placeholder), true);
    }

    public void addFriend(View v) {
        // DIRECT_ADD adds the friend straight away, with no verification and an empty message.
        NIMClient.getService(FriendService.class)
                .addFriend(new AddFriendData(mAccount, VerifyType.DIRECT_ADD, ""))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(getContext(), "添加好友成功", Toast.LENGTH_SHORT).show();
                        // Reloads so the add button hides and the remark and friend buttons
                        // appear.
                        loadData();
                    }

                    @Override
                    public void onFailed(int code) {
                        Toast.makeText(getContext(), "添加好友失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(getContext(), "添加好友失败" + exception.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The first tap opens the remark for editing, the next one saves it as the friend's alias.
     */
    public void edit(View v) {
        // The field's enabled state acts as the edit or save toggle, so no separate flag is
        // needed.
        if (!bindingView.edtMarkName.isEnabled()) {
            bindingView.edtMarkName.setEnabled(true);
            bindingView.edtMarkName.requestFocus();
        } else {
            // Disabled before the request, so the field locks again whether or not the save
            // succeeds.
            bindingView.edtMarkName.setEnabled(false);
            Map<FriendFieldEnum, Object> fields = new HashMap<>(1);
            // The text is saved as typed; an empty field sets an empty alias.
            fields.put(FriendFieldEnum.ALIAS, bindingView.edtMarkName.getText().toString());
            NIMClient.getService(FriendService.class).updateFriendFields(mAccount, fields)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Toast.makeText(getContext(), "备注已保存", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailed(int code) {
                            Toast.makeText(getContext(), "备注保存失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Toast.makeText(getContext(), "备注保存失败" + exception.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    public void transfer(View v) {
        // Passes the account and the display name loaded by showUserInfo.
        JumpHelper.toTransfer(mAccount, mName, getActivity());
    }
}
