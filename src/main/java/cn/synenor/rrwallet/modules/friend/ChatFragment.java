package cn.synenor.rrwallet.modules.friend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentChatBinding;
import cn.synenor.rrwallet.eventbus.CornerListener;
import cn.synenor.rrwallet.modules.friend.helper.SessionHelper;
import cn.synenor.rrwallet.modules.friend.helper.TeamCreateHelper;
import cn.synenor.rrwallet.util.ActivityUtils;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;

import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the recent-contacts list. It also shows the IM online-status banner and the unread dot for
 * system messages.
 */
public class ChatFragment extends BaseFragment<FragmentChatBinding> {
    private RecentContactsFragment fragment;
    /**
     * One shared instance: newInstance creates it on the first call and returns the same object
     * afterwards, until it is destroyed.
     */
    public static ChatFragment mChatFragment;

    public static ChatFragment newInstance() {
        if (mChatFragment == null) {
            synchronized (ChatFragment.class) {
                if (mChatFragment == null) {
                    mChatFragment = new ChatFragment();
                }
            }
        }
        return mChatFragment;
    }

    @Override
    public void setTitleBar() {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_chat;
    }

    @Override
    public void init() {
        bindingView.setEvent(this);
        bindingView.imgAddfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.toAddFriend(getActivity());
            }
        });
        // 监听在线状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
                                                                                @Override
                                                                                public void onEvent(StatusCode code) {
                                                                                    MLog.d("tag", "User status changed to: " + code);
                                                                                    // Any status other than LOGINED shows the warning
                                                                                    // text.
                                                                                    if (code == StatusCode.LOGINED) {
                                                                                        bindingView.txtStatus.setVisibility(View.GONE);
                                                                                    } else {
                                                                                        bindingView.txtStatus.setVisibility(View.VISIBLE);
                                                                                        bindingView.txtStatus.setText("当前云信网络不可用，请查看你的网络设置或者尝试重新登录人人宝Go");
                                                                                    }
                                                                                }
                                                                            },
                true/* 是否注册 */);

        // Reads the count synchronously so the dot is correct before any change event arrives.
        int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        if (unread > 0) {
            bindingView.viewUnread.setVisibility(View.VISIBLE);
        } else {
            bindingView.viewUnread.setVisibility(View.GONE);
        }
        addFregment();
        //监听系统消息未读的监听
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(new Observer<Integer>() {
            @Override
            public void onEvent(Integer integer) {
                MLog.d("onUnreadCountChange", "3");
                // Posted sticky, so a subscriber that registers later still gets the latest event.
                EventBus.getDefault().postSticky(new CornerListener());

            }
        }, true /*注册未读数变化监听*/);
        // Registers after the sticky posts above. A sticky CornerListener already posted is
        // delivered at once, and the dot is read again.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatFragment == this) {
            mChatFragment = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is handled. It creates an advanced team from the
        // accounts under "RESULT_DATA". Other codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                    TeamCreateHelper.createAdvancedTeam(getActivity(), selected);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 小圈点更新
     * @param corner
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN, sticky = true)
    public void updateCorner(CornerListener corner) {
        int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        if (unread > 0) {
            bindingView.viewUnread.setVisibility(View.VISIBLE);
        } else {
            bindingView.viewUnread.setVisibility(View.GONE);
        }
    }

    public void toFriend(View view) {
        JumpHelper.toFriend(getActivity());
    }

    /**
     * 设置会话列表
     */
    private void addFregment() {
        fragment = new RecentContactsFragment();
        // The list goes into the activity's fragment manager at R.id.layout_recent, not into this
        // fragment's child manager.
        ActivityUtils.addFragmentToActivity(getActivity().getSupportFragmentManager(),
                fragment, R.id.layout_recent);
        fragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {

            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                MLog.d("onUnreadCountChange", unreadCount);
                EventBus.getDefault().postSticky(new CornerListener());
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // Only P2P and Team sessions open a chat. Clicks on other session types do
                // nothing.
                switch (recent.getSessionType()) {
                    case P2P:
                        SessionHelper.startP2PSession(getActivity(), recent.getContactId());
                        break;
                    case Team:
                        SessionHelper.startTeamSession(getActivity(), recent.getContactId());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public String getDigestOfAttachment(MsgAttachment attachment) {
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                return null;
            }
        });
    }
}
