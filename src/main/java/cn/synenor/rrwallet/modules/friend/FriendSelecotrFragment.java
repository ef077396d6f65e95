/*
 * Lets the user pick a contact by briefly replacing the NIM UIKit's global contact event listener.
 * The replacement sends the clicked account to the static callback and then finishes the host
 * activity. The previous global listener is saved in init and put back in onDestroy, but only if
 * nothing has replaced this one in the meantime. Callers must set the callback through setCallBack
 * before the screen opens, because it is static and cleared on destroy.
 */
package cn.synenor.rrwallet.modules.friend;

import android.content.Context;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentFriendSelectorBinding;
import cn.synenor.rrwallet.modules.friend.chatextension.action.PersonalCardAction;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.ContactEventListener;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class FriendSelecotrFragment extends BaseFragment<FragmentFriendSelectorBinding> {
    /**
     * Static so that it can be set before the fragment is created; it is shared by every instance
     * and cleared in onDestroy.
     */
    public static PersonalCardAction.ICallBack mCallBack;
    private List<NimUserInfo> users;

    private CommonAdapter<NimUserInfo> mAdapter;

    /**
     * Global listener that was installed before this screen, kept so onDestroy can restore it.
     */
    private ContactEventListener mPreviousListener;

    private ContactEventListener mContactListener;

    @Override
    public int setContent() {
        return R.layout.fragment_friend_selector;
    }

    @Override
    public void init() {
        // Must be read before the replacement is installed, or the saved value would be this
        // fragment's own listener.
        mPreviousListener = NimUIKit.getContactEventListener();
        mContactListener = new ContactEventListener() {
            @Override
            public void onItemClick(Context context, String account) {
                // With no callback set, the click is ignored and the selector stays open.
                if (mCallBack != null) {
                    mCallBack.callback(account);
                    getActivity().finish();
                }
            }

            @Override
            public void onItemLongClick(Context context, String account) {

            }

            @Override
            public void onAvatarClick(Context context, String account) {
                // Avatar clicks behave exactly like item clicks: they hand over the account and
                // close the screen.
                if (mCallBack != null) {
                    mCallBack.callback(account);
                    getActivity().finish();
                }
            }

            @Override
            public void onCstBtnClick(Context context, String account) {

            }

            @Override
            public boolean isVisiableCstBtn() {
                // Returning false hides the custom button, so onCstBtnClick has nothing to react
                // to.
                return false;
            }

            @Override
            public String getButtonCountdown(String account) {
                return null;
            }
        };
        NimUIKit.setContactEventListener(mContactListener);

    }

    @Override
    public void setTitleBar() {
        setTitleTxt("选择好友", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static callback stops it from keeping its owner alive after the selector
        // closes.
        mCallBack = null;
        // Restores the old listener only when the global one is still ours, so a listener set
        // later by another screen is left in place.
        if (NimUIKit.getContactEventListener() == mContactListener) {
            NimUIKit.setContactEventListener(mPreviousListener);
        }
    }

    public static void setCallBack(PersonalCardAction.ICallBack callBack) {
        mCallBack = callBack;
    }
}
