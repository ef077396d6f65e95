/*
 * Tests the chat tab and the chat screens it opens against an in-memory IM. NIMClient services act
 * on per-account stores that NimState.find exposes, which lastMessage reads to check what the
 * other side got. Messages and friend requests are sent as one user before signing in as another,
 * so the second user's tab starts with unread sessions and a new friend. open() pairs the app's
 * last started intent with building that activity, and the other tests use it to walk from screen
 * to screen.
 */
package cn.synenor.rrwallet.modules.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.databinding.FragmentChatBinding;
import cn.synenor.rrwallet.databinding.FragmentLocateBinding;
import cn.synenor.rrwallet.databinding.FragmentNavBinding;
import cn.synenor.rrwallet.databinding.FragmentSearchBinding;
import cn.synenor.rrwallet.eventbus.LocateListener;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.friend.friend.FriendActivity;
import cn.synenor.rrwallet.modules.friend.locality.LocateActivity;
import cn.synenor.rrwallet.modules.friend.locality.NavActivity;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserProfileActivity;

import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The chat tab (IM sessions, the new-friend dot, the online banner) and what a chat offers: cards, places. */
public class ChatTest extends AppTest {

    /** Creates and shows the activity the app started last, which must be of that type. */
    public static <T extends Activity> T open(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call takes the next
        // one. The type assertion fails at once when some other screen was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The dashboard's chat tab, for the signed-in user. */
    public FragmentChatBinding chatTab() {
        // The shown ChatFragment's binding is returned; newInstance() gives the instance the
        // dashboard shows.
        DashboardActivity dashboard = openDashboard();
        ((RadioButton) dashboard.findViewById(R.id.rbtn_chat)).performClick();
        idle();
        return binding(ChatFragment.newInstance());
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static IMMessage lastMessage(String account, String with) {
        // The message list as stored for account in its session with the given peer. get(size − 1)
        // throws when the session has no messages.
        List<IMMessage> messages = NimState.find(account).session(with, SessionTypeEnum.P2P).messages;
        return messages.get(messages.size() - 1);
    }

    @Test
    public void chatTabListsSessionsAndShowsTheNewFriendDotAndTheOfflineBanner() {
        // Alice is registered but not signed in; bob, signed in, messages her and adds her
        // directly, then alice signs in and sees both.
        String alice = newPhone();
        backend.addUser(alice, "123456");
        String bob = signIn();
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(alice, SessionTypeEnum.P2P, "晚上一起吃饭"), false);
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(alice, VerifyType.DIRECT_ADD, ""));
        signIn(alice, "123456");

        FragmentChatBinding chat = chatTab();
        // The session row is two levels above the text view holding the last message.
        View row = (View) find(chat.layoutRecent, "晚上一起吃饭").getParent().getParent();
        assertNotNull(find(row, bob));
        assertNotNull("one unread", find(row, "1"));
        assertEquals(View.VISIBLE, chat.viewUnread.getVisibility());
        // The status banner stays hidden while signed in to the IM; the logout below must show it.
        assertEquals(View.GONE, chat.txtStatus.getVisibility());

        tap(chat.layoutRecent, "晚上一起吃饭");
        MessageActivity session = open(MessageActivity.class);
        assertNotNull(find(screen(session), bob + "：晚上一起吃饭"));
        // Opening the session marks its message read, so the badge is gone from the list.
        assertNull("read now", find(chat.layoutRecent, "1"));

        // The header opens the friend list, which marks the new friend as seen.
        ((View) chat.getRoot().findViewById(R.id.friends_title).getParent()).performClick();
        // Opening the friend list is what clears the new-friend dot.
        FriendActivity friends = open(FriendActivity.class);
        assertNotNull(find(screen(friends), bob));
        assertEquals(View.GONE, chat.viewUnread.getVisibility());

        NIMClient.getService(AuthService.class).logout();
        idle();
        assertEquals(View.VISIBLE, chat.txtStatus.getVisibility());
    }

    @Test
    public void sendAFriendsCardIntoAChatAndSearchTheFriendList() {
        String bob = newPhone();
        String carol = newPhone();
        // Carol gave herself a nickname in the IM.
        NIMClient.getService(AuthService.class).login(new LoginInfo(carol, "token-" + carol));
        // Carol logs in to the IM directly, with no app account, only to set the nickname the card
        // and search must show.
        NIMClient.getService(UserService.class).updateUserInfo(Collections.singletonMap(UserInfoFieldEnum.Name, (Object) "卡罗尔"));
        String alice = signIn();
        // Alice messages bob only so a session with him exists to open from the tab.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(bob, VerifyType.DIRECT_ADD, ""));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(carol, VerifyType.DIRECT_ADD, ""));
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(bob, SessionTypeEnum.P2P, "在吗"), false);
        FragmentChatBinding chat = chatTab();

        tap(chat.layoutRecent, "在吗");
        MessageActivity session = open(MessageActivity.class);
        clickText(session, "名片");
        FriendSelectorActivity selector = open(FriendSelectorActivity.class);
        // This selector, opened from a chat, has no gift button.
        assertNull("no gift button here", find(screen(selector), "赠送"));
        tap(screen(selector), "卡罗尔");
        assertTrue(selector.isFinishing());
        // The card names carol by nickname and account in full-width brackets. Alice's screen
        // shows it after her name, and bob's store holds the same text.
        String card = "[个人名片] 卡罗尔（" + carol + "）";
        assertNotNull(find(screen(session), alice + "：" + card));
        assertEquals(card, lastMessage(bob, alice).getContent());

        ((View) chat.getRoot().findViewById(R.id.friends_title).getParent()).performClick();
        FriendActivity friends = open(FriendActivity.class);
        tap(screen(friends), "搜索好友");
        SearchFriendActivity search = open(SearchFriendActivity.class);
        FragmentSearchBinding list = binding(fragmentOf(search));
        // Part of the nickname is enough to find carol in the friend search.
        type(list.edtSearch, "卡罗");
        assertEquals(1, list.listSearch.getAdapter().getItemCount());
        assertNotNull(find(list.listSearch, "卡罗尔"));
        list.listSearch.getChildAt(0).performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened for carol's account, passed in the account extra.
        assertEquals(carol, profile.getStringExtra("account"));
    }

    @Test
    public void sendMyPlaceInAChatAndOpenIt() {
        String bob = newPhone();
        String alice = signIn();
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(bob, SessionTypeEnum.P2P, "我在哪"), false);
        FragmentChatBinding chat = chatTab();
        tap(chat.layoutRecent, "我在哪");
        MessageActivity session = open(MessageActivity.class);

        // Positioning failed and no place is known yet: 发送 sends nothing.
        System.clearProperty("rrwallet.location");
        // Clearing the property and posting a null location stands for a failed fix. A sticky post
        // stays stored, so the LocateActivity opened next still gets it on registering.
        EventBus.getDefault().postSticky(new LocateListener(null));
        clickText(session, "位置");
        LocateActivity blind = open(LocateActivity.class);
        clickText(blind, "发送");
        assertTrue(blind.isFinishing());
        // Nothing was sent: bob's last message is still the text.
        assertEquals("我在哪", lastMessage(bob, alice).getContent());

        System.setProperty("rrwallet.location", HERE);
        clickText(session, "位置");
        // With the fix set again, the screen gets a fix one second later and then lists the places
        // around it.
        LocateActivity locate = open(LocateActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FragmentLocateBinding map = binding(fragmentOf(locate));
        waitUntil("the places around the fix", () -> map.listPoi.getAdapter().getItemCount() > 0);
        settle();
        // settle() lets any later answers arrive, so the count checks that exactly one place
        // remains, not just one so far.
        assertEquals(1, map.listPoi.getAdapter().getItemCount());
        clickText(locate, "发送");
        assertTrue(locate.isFinishing());
        // The sent address is the coordinates as text, longitude then latitude, with six decimals.
        String place = "经度116.397000, 纬度39.909000";
        LocationAttachment sent = (LocationAttachment) lastMessage(bob, alice).getAttachment();
        assertEquals(place, sent.getAddress());
        assertEquals(39.909, sent.getLatitude(), 1e-6);

        // Tapping the location bubble in the chat opens navigation to that place.
        tap(screen(session), alice + "：[位置] " + place);
        NavActivity nav = open(NavActivity.class);
        FragmentNavBinding shown = binding(fragmentOf(nav));
        assertEquals(place, shown.txtAddress.getText().toString());
        // The next fix arrives a second later; then 导航 offers directions: no map app, so the web page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No map app is installed, so a browser is registered for http VIEW intents. Without it
        // the directions intent would have nothing to resolve to.
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        clickText(nav, "导航");
        Intent directions = shadowOf(nav).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The web directions give the destination as latitude,longitude, the reverse of the
        // lng,lat strings used elsewhere.
        assertTrue(directions.getDataString(), directions.getDataString().contains("destination=39.909,116.397"));
    }
}
