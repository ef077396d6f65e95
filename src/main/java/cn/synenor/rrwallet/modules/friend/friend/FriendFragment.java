package cn.synenor.rrwallet.modules.friend.friend;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentFriendBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.friend.FriendViewModel;
import cn.synenor.rrwallet.util.JumpHelper;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.ContactEventListener;
import com.netease.nim.uikit.contact.ContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 好友: the IM contact list (the ContactsFragment in fragment_friend) under rows to the recommended
 * new friends and to the friend search. A friend's button gives him energy (user/energyTransfer);
 * after a gift it counts down GIVE_INTERVAL. Opening the list marks the IM system messages (who
 * added you) as read, which clears the chat tab's dot.
 */
public class FriendFragment extends BaseFragment<FragmentFriendBinding> {

    private static final long GIVE_INTERVAL = 24 * 60 * 60 * 1000L;

    /**
     * 已赠送体力的记录，进程内保存
     */
    private static List<GiveManualBean> mGiveList = new ArrayList<>();

    private FriendViewModel mViewModel;

    private ContactEventListener mListener = new ContactEventListener() {
        @Override
        public void onItemClick(Context context, String account) {
            JumpHelper.toUserProfile(context, account);
        }

        @Override
        public void onItemLongClick(Context context, String account) {

        }

        @Override
        public void onAvatarClick(Context context, String account) {
            JumpHelper.toUserProfile(context, account);
        }

        @Override
        public void onCstBtnClick(Context context, String account) {
            giveManual(account);
        }

        @Override
        public boolean isVisiableCstBtn() {
            return true;
        }

        @Override
        public String getButtonCountdown(String account) {
            for (GiveManualBean bean : mGiveList) {
                long remain = bean.getStartTS() + GIVE_INTERVAL - System.currentTimeMillis();
                if (bean.getUserId().equals(account) && remain > 0) {
                    return String.format("%02d:%02d:%02d", remain / 3600000, remain / 60000 % 60, remain / 1000 % 60);
                }
            }
            return null;
        }
    };

    @Override
    public int setContent() {
        return R.layout.fragment_friend;
    }

    @Override
    public void init() {
        mViewModel = new FriendViewModel();
        bindingView.setEvent(this);
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
    }

    @Override
    public void setTitleBar() {
        setTitleTxt("好友", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        // The friend picker replaces the process-wide listener, so it is set again each time.
        NimUIKit.setContactEventListener(mListener);
        super.onResume();
    }

    private void giveManual(final String account) {
        mViewModel.giveManual(account, new RequestImpl<List<String>>() {
            @Override
            public void loadSuccess(List<String> msg) {
                mGiveList.add(new GiveManualBean(null, account, System.currentTimeMillis()));
                Toast.makeText(getContext(), msg.get(0), Toast.LENGTH_SHORT).show();
                ((ContactsFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.contacts_fragment)).reload();
            }

            @Override
            public void loadFailed(Object error) {
                Toast.makeText(getContext(), String.valueOf(error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription s) {
                addBaseSubscription(s);
            }
        });
    }

    public void toNewFriend(View view) {
        JumpHelper.toNewFriend(getActivity());
    }

    public void toSearch(View view) {
        JumpHelper.toSearch(getActivity());
    }
}
