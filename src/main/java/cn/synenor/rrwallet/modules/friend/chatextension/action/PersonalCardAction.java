/*
 * Registers a one-off callback on FriendSelecotrFragment, then opens the friend picker; the picker
 * reports an account, and the callback sends a text card for it into this action's chat.
 */
package cn.synenor.rrwallet.modules.friend.chatextension.action;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.friend.FriendSelecotrFragment;
import cn.synenor.rrwallet.util.JumpHelper;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;

/**
 * Chat action "名片": picks a friend in FriendSelectorActivity and sends that friend's card (name
 * and account) into the current chat.
 */
public class PersonalCardAction extends BaseAction {

    /**
     * Receives the account of the friend chosen in the picker.
     */
    public interface ICallBack {
        void callback(String account);
    }

    public PersonalCardAction() {
        super(R.string.friends_personal_card);
    }

    @Override
    public void onClick() {
        // Set before the picker opens so it is in place when a friend is chosen.
        FriendSelecotrFragment.setCallBack(new ICallBack() {
            @Override
            public void callback(String account) {
                // Example: display name Tom and account abc give "[个人名片] Tom（abc）", with
                // full-width brackets.
                String card = "[个人名片] " + NimUserInfoCache.getInstance().getUserDisplayName(account) + "（" + account + "）";
                sendMessage(MessageBuilder.createTextMessage(getAccount(), getSessionType(), card));
            }
        });
        JumpHelper.toFriendSelector(getActivity());
    }
}
