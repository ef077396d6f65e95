/*
 * Drives the friend screens through Robolectric. Each test signs users in, sets their figures on
 * the backend inherited from AppTest while holding its state lock, and then clicks from the
 * dashboard's chat tab through the add-friend search, search results, user profile, friend list
 * and new-friend page. The private helpers hold the repeated steps: opening the chat tab, opening
 * the friend list, adding a friend directly through the NIM FriendService, searching, and reading
 * the toast a click leads to. Assertions check both the screens and the backend's users, so a
 * change in how energy or friends are stored shows up on both sides.
 */
package cn.synenor.rrwallet.modules.friend.friend;

import static cn.synenor.rrwallet.modules.friend.ChatTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RadioButton;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.databinding.FragmentAddFriendBinding;
import cn.synenor.rrwallet.databinding.FragmentChatBinding;
import cn.synenor.rrwallet.databinding.FragmentNewFriendBinding;
import cn.synenor.rrwallet.databinding.FragmentSearchResultBinding;
import cn.synenor.rrwallet.databinding.FragmentUserprofileBinding;
import cn.synenor.rrwallet.dialogs.ShareDialog;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.friend.ChatFragment;
import cn.synenor.rrwallet.modules.friend.FriendViewModel;
import cn.synenor.rrwallet.modules.friend.friend.search.SearchResultActivity;
import cn.synenor.rrwallet.modules.usercenter.AddFriendQrDialog;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserProfileActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finding and adding friends, the recommended users, and energy gifts, against the stand-in backend. */
public class FriendsTest extends AppTest {

    /**
     * Returns the chat fragment's binding only after the dashboard has switched to the chat radio
     * button; idle() lets that switch finish before the binding is taken.
     */
    private FragmentChatBinding chatTab() {
        DashboardActivity dashboard = openDashboard();
        ((RadioButton) dashboard.findViewById(R.id.rbtn_chat)).performClick();
        idle();
        return binding(ChatFragment.newInstance());
    }

    /**
     * The click goes to the row that holds the friends_title view, not to the title text itself.
     */
    private static void openFriends(FragmentChatBinding chat) {
        ((View) chat.getRoot().findViewById(R.id.friends_title).getParent()).performClick();
    }

    /**
     * Makes the signed-in user and account friends without any screen; VerifyType.DIRECT_ADD means
     * no verification step is asked for.
     */
    private static void addFriend(String account) {
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, VerifyType.DIRECT_ADD, ""));
    }

    /** Clicks a button of the screen and waits for the toast it leads to. */
    private static String toastAfter(Activity activity, String button) {
        // Clearing the shadow toasts first means the wait below can only end on a toast raised by
        // this click, not on one left over from an earlier step.
        ShadowToast.reset();
        clickText(activity, button);
        waitUntil("a message", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void search(FragmentAddFriendBinding screen, String text) {
        // The field is emptied first so that repeated searches on the same screen do not append to
        // the previous word.
        screen.searchFriendEdit.setText("");
        type(screen.searchFriendEdit, text);
        // Reset before the action so that callers can read or wait for the toast of this search,
        // including the prompt that empty input raises at once.
        ShadowToast.reset();
        // IME_ACTION_SEARCH imitates the keyboard's search key; the screen starts the search from
        // the editor action, with no button involved.
        screen.searchFriendEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Alice starts with 300 energy and bob with none; one gift of 100 must leave 200 and 100. Bob
     * is found by searching his phone number, which must give exactly one result.
     */
    @Test
    public void findAUserByPhoneAddHimAndGiveHimEnergy() {
        String bob = signIn();
        String alice = signIn();
        // Backend users are changed only while holding the lock on backend.state(), as every test
        // here does before writing to them.
        synchronized (backend.state()) {
            backend.user(alice).manual = 300;
        }
        // The chat binding is kept so that openFriends can reach the friend list from the same tab
        // later on.
        FragmentChatBinding chat = chatTab();
        chat.imgAddfriend.performClick();
        AddFriendActivity add = open(AddFriendActivity.class);
        search(binding(fragmentOf(add)), bob);
        // Searching starts SearchResultActivity; peekNextStartedActivity leaves the intent queued,
        // so the open call that follows can still take it.
        waitUntil("the results", () -> shadowOf(app).peekNextStartedActivity() != null);

        SearchResultActivity results = open(SearchResultActivity.class);
        FragmentSearchResultBinding list = binding(fragmentOf(results));
        assertEquals(1, list.listSearchResult.getAdapter().getItemCount());
        tap(list.listSearchResult, bob);
        UserProfileActivity profile = open(UserProfileActivity.class);
        FragmentUserprofileBinding user = binding(fragmentOf(profile));
        user.btnAddFriend.performClick();
        // The add button is hidden once the add succeeds, so its GONE state is what the test waits
        // for before asking NIM.
        waitUntil("bob is a friend", () -> user.btnAddFriend.getVisibility() == View.GONE);
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend(bob));

        openFriends(chat);
        FriendActivity friends = open(FriendActivity.class);
        assertEquals("成功赠送100体力", toastAfter(friends, "赠送"));
        assertEquals(200, backend.user(alice).manual);
        assertEquals(100, backend.user(bob).manual);
        // The button counts down to the next gift.
        assertNull(withText(friends.getWindow().getDecorView(), "赠送"));
    }

    /**
     * Balances of 900000000.00 and 800000000.00 must rank the richer user first, with the
     * first-rank icon. The second user is already a friend, so that row shows a disabled added
     * label, and clicking the first row adds the rich user.
     */
    @Test
    public void recommendedUsersAreRankedByWealthAndAdded() {
        String rich = newPhone();
        String second = newPhone();
        backend.addUser(rich, "123456");
        backend.addUser(second, "123456");
        synchronized (backend.state()) {
            backend.user(rich).balance = new BigDecimal("900000000.00");
            backend.user(second).balance = new BigDecimal("800000000.00");
        }
        signIn();
        // Making second a friend before the page opens is what gives its row the added state.
        addFriend(second);
        FragmentChatBinding chat = chatTab();
        openFriends(chat);
        FriendActivity friends = open(FriendActivity.class);
        tap(friends.getWindow().getDecorView(), "新的朋友");
        NewFriendActivity page = open(NewFriendActivity.class);
        FragmentNewFriendBinding list = binding(fragmentOf(page));
        // getChildCount counts laid-out rows, so the wait ensures that both rows exist before
        // getChildAt(0) and getChildAt(1) are read.
        waitUntil("the recommended users", () -> list.listHotFriend.getChildCount() >= 2);

        View first = list.listHotFriend.getChildAt(0);
        assertNotNull(find(first, rich));
        assertNotNull(find(first, "财富：900000000.00"));
        ImageView rank = first.findViewById(R.id.img_hot_index);
        // getCreatedFromResId tells which drawable resource the rank image was built from.
        assertEquals(R.drawable.icon_hot_1, shadowOf(rank.getDrawable()).getCreatedFromResId());
        View next = list.listHotFriend.getChildAt(1);
        assertNotNull(find(next, second));
        assertTrue(!find(next, "已添加").isEnabled());

        ShadowToast.reset();
        first.performClick();
        waitUntil("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend(rich));
        // Row 0 still holds the rich user after the add and now carries the added label.
        assertNotNull(find(list.listHotFriend.getChildAt(0), "已添加"));
    }

    /**
     * The screen shows the account and a QR code holding "phone:" followed by it. Scanning text of
     * that form opens that user's profile, any other text gives a toast and starts nothing, and
     * the invite entry opens ShareDialog.
     */
    @Test
    public void addFriendShowsMyQrCodeScansAFriendsAndInvites() throws Exception {
        // Bob is only a phone number here; he is never signed in, only scanned.
        String bob = newPhone();
        String alice = signIn();
        chatTab().imgAddfriend.performClick();
        AddFriendActivity add = open(AddFriendActivity.class);
        FragmentAddFriendBinding screen = binding(fragmentOf(add));
        assertEquals("我的账号：" + alice, screen.txtAccount.getText().toString());
        Bitmap qr = ((BitmapDrawable) screen.imgQr.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The bitmap's pixels go through ZXing's RGBLuminanceSource and HybridBinarizer so that
        // QRCodeReader can read back the text the screen encoded.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("phone:" + alice, new QRCodeReader().decode(image).getText());

        tap(add.getWindow().getDecorView(), "我的二维码");
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddFriendQrDialog);
        ShadowDialog.getLatestDialog().dismiss();

        tap(add.getWindow().getDecorView(), "扫一扫");
        // Tapping scan starts the scanner; its intent is taken so that a result can be delivered
        // as if the scanner had returned.
        Intent scan = shadowOf(add).getNextStartedActivity();
        // The scanned text goes under Intents.Scan.RESULT, the extra that the ZXing Android client
        // uses for its result.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "phone:" + bob));
        idle();
        Intent profile = shadowOf(add).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile receives the scanned phone in the "account" extra, without the "phone:"
        // prefix.
        assertEquals(bob, profile.getStringExtra("account"));

        tap(add.getWindow().getDecorView(), "扫一扫");
        scan = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "http://example.invalid/"));
        idle();
        assertEquals("不是好友二维码", ShadowToast.getTextOfLatestToast());
        // The profile intent from the first scan was already taken, so null here shows that this
        // scan started nothing.
        assertNull(shadowOf(add).getNextStartedActivity());

        tap(add.getWindow().getDecorView(), "邀请好友");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * An empty search gives a prompt at once, an unknown word gives a not-found toast and no
     * screen, and a part of a nickname finds the user, whose row shows both the nickname and the
     * phone.
     */
    @Test
    public void searchNeedsAWordAndFindsPartOfANickname() {
        String bob = signIn();
        // The nickname ends with bob's phone from index 7 on; a phone such as 13900000001 gives
        // the ending 0001, so the nickname differs between runs.
        String nick = "跑步达人" + bob.substring(7);
        synchronized (backend.state()) {
            backend.user(bob).nickname = nick;
        }
        // The second signIn makes a different user the searcher; bob stays only a search target.
        signIn();
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        FragmentAddFriendBinding screen = binding(fragmentOf(add));

        // The prompt is read without waiting, so the editor action must raise it synchronously.
        search(screen, "");
        assertEquals("请输入手机号或昵称", ShadowToast.getTextOfLatestToast());
        // A word starting with the prefix matches neither bob's phone nor his nickname.
        search(screen, "无此人" + bob);
        waitUntil("no user", () -> "没有找到该用户".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(add).getNextStartedActivity());

        // Dropping the first two characters means only a match on part of the nickname can find
        // him.
        search(screen, nick.substring(2));
        waitUntil("the results", () -> shadowOf(add).peekNextStartedActivity() != null);
        SearchResultActivity results = open(SearchResultActivity.class);
        FragmentSearchResultBinding list = binding(fragmentOf(results));
        assertNotNull(find(list.listSearchResult, nick));
        assertNotNull(find(list.listSearchResult, bob));
    }

    /**
     * With 50 energy a gift that needs 100 is refused and nothing moves. With 1000 the gift
     * succeeds, and a second gift on the same day is refused by the server itself.
     */
    @Test
    public void aGiftNeedsTheEnergyAndComesOnceADay() {
        String bob = signIn();
        String alice = signIn();
        synchronized (backend.state()) {
            backend.user(alice).manual = 50;
        }
        // addFriend runs as alice, the user who signed in last.
        addFriend(bob);
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class).setup().get();
        assertEquals("体力不足，赠送需要100体力", toastAfter(friends, "赠送"));
        assertEquals(50, backend.user(alice).manual);
        assertEquals(0, backend.user(bob).manual);
        // The gift text is still present after a refusal, so no countdown has started.
        assertNotNull("no countdown", withText(friends.getWindow().getDecorView(), "赠送"));

        synchronized (backend.state()) {
            backend.user(alice).manual = 1000;
        }
        assertEquals("成功赠送100体力", toastAfter(friends, "赠送"));
        // The countdown lives in the app's memory; the server itself refuses a second gift that day.
        Listener again = new Listener();
        // FriendViewModel.giveManual is called directly so that the request reaches the server
        // while the button is counting down; the Listener records the failure text.
        new FriendViewModel().giveManual(bob, again);
        waitUntil("the answer", () -> again.failure.get() != null);
        assertEquals("今天已经给TA赠送过体力了", again.failure.get());
        // 1000 less the one accepted gift of 100 gives 900, and bob holds exactly 100, so the
        // second call moved nothing.
        assertEquals(900, backend.user(alice).manual);
        assertEquals(100, backend.user(bob).manual);
    }
}
