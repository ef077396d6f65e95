/*
 * Runs the coupon flows end to end against the in-process backend. Tests seed users, wares and
 * tickets straight into the shared backend state under its lock, sign in, and drive the screens
 * through Robolectric. Afterwards they check both what the screens show and the backend's
 * balances, stock and ticket status. Server answers arrive asynchronously, so each UI step is
 * followed by idle() or a waitUntil on a visible change before the next step reads the screen. The
 * buy and use helpers skip the screens and call the view model directly, which makes each server
 * refusal message easy to assert.
 */
package cn.synenor.rrwallet.modules.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.State;
import backend.Ticket;
import backend.User;
import backend.Ware;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.databinding.FragmentMycouponBinding;
import cn.synenor.rrwallet.databinding.FragmentTicketBinding;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.discovery.CouponBean;
import cn.synenor.rrwallet.modules.discovery.DiscoveryFragment;
import cn.synenor.rrwallet.modules.discovery.DiscoveryViewModel;
import cn.synenor.rrwallet.modules.map.MapFragment;
import cn.synenor.rrwallet.widget.CstInputPinDialog;

import com.cjj.MaterialRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.synenor.rrwallet.modules.discovery.DiscoveryTest.addWare;
import static cn.synenor.rrwallet.modules.discovery.DiscoveryTest.names;
import static cn.synenor.rrwallet.modules.discovery.DiscoveryTest.near;
import static cn.synenor.rrwallet.modules.discovery.DiscoveryTest.newPlace;
import static cn.synenor.rrwallet.modules.discovery.DiscoveryTest.nextFix;

/** Coupon detail, buying with the pay PIN, redeeming, the lists by type and the user's coupons. */
public class CouponTest extends AppTest {
    /**
     * The pay password given to payers and typed into the PIN dialog; refusal cases type a
     * different six digits.
     */
    private static final String PIN = "654321";

    /** Moves the fix to a place of this test's own. */
    private static String place() {
        // The new place lies far from every other test's places, so only this test's wares come
        // out near the fix.
        String place = newPlace();
        // The property sets where the fix is taken from; callers put wares at or near() the
        // returned place.
        System.setProperty("rrwallet.location", place);
        return place;
    }

    /** A registered user with the pay password PIN (null: none) and coins. */
    private static User payer(String pin, String coins) {
        User user = backend.addUser(newPhone(), "123456");
        // State changes are made while holding the backend state's monitor, the same lock
        // addTicket, ticketsOf and addWare take.
        synchronized (backend.state()) {
            // A null pin leaves the user with no pay password, which is how the purchase test
            // reaches the system_error_pay alert.
            user.payPassword = pin;
            user.balance = new BigDecimal(coins);
        }
        return user;
    }

    /**
     * Plants a ticket without a purchase: no coins move and stock is untouched. Going by the
     * assertions, status 1 is a bought, unused ticket and 0 a used one. The 12-digit benefitno is
     * what useTicket sends.
     */
    private static Ticket addTicket(User user, Ware ware, int status) {
        synchronized (backend.state()) {
            Ticket ticket = new Ticket();
            ticket.id = backend.state().nextId();
            ticket.benefitno = backend.state().digits(12);
            ticket.user = user;
            ticket.ware = ware;
            ticket.price = ware.price;
            ticket.addtime = State.now();
            ticket.status = status;
            backend.state().tickets.add(ticket);
            return ticket;
        }
    }

    /**
     * Matches by identity (==), so the User must be the same object the backend holds. The matches
     * are copied out under the lock so callers can iterate without holding it.
     */
    private static List<Ticket> ticketsOf(User user) {
        List<Ticket> mine = new ArrayList<>();
        synchronized (backend.state()) {
            for (Ticket ticket : backend.state().tickets) {
                if (ticket.user == user) {
                    mine.add(ticket);
                }
            }
        }
        return mine;
    }

    private static void clickRow(RecyclerView list, int position) {
        // Rows exist only after layout; without idle() findViewHolderForAdapterPosition can return
        // null and the click throws.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The coupon detail a list started; waits until its details have loaded. */
    private static TicketInfoActivity detail(Activity from) {
        // nextStarted(from) takes the intent the list started, and setup() runs the activity to
        // resumed. The details load asynchronously, and txt_surplus stays empty until they have
        // come.
        TicketInfoActivity info = Robolectric.buildActivity(TicketInfoActivity.class, nextStarted(from)).setup().get();
        TextView surplus = info.findViewById(R.id.txt_surplus);
        waitUntil("the details", () -> surplus.getText().length() > 0);
        return info;
    }

    private static String alertText() {
        Dialog alert = ShadowDialog.getLatestDialog();
        // AlertDialog puts its message in android.R.id.message; this reads the most recently shown
        // dialog, not necessarily one still open.
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    /** Scrolls the list to its end and pulls it up, as a person asks for the next page. */
    public static void pullUp(MaterialRefreshLayout layout, RecyclerView list) {
        // Scrolling to the last item first puts the list at its end, so the drag below is taken as
        // a pull for more rather than a scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // All three events share down time t, as one gesture needs. The finger moves from y=600 to
        // y=100 over 20 ms of event time, an upward drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void aNewUserBuysACouponNearbyAndRedeemsIt() {
        // Price 12, stock 5, one per user, ending in 7 days, about 300 m from this test's fix, so
        // it is the only row in the nearby list.
        Ware ware = addWare("烤鸭", 2, "1", "12", 5, 1, 7, near(place()));
        User user = payer(PIN, "50");
        signIn(user.phone, "123456");
        DashboardActivity dashboard = openDashboard();
        ((RadioButton) dashboard.findViewById(R.id.rbtn_discovery)).performClick();
        RecyclerView near = dashboard.findViewById(R.id.list_coupon);
        waitUntil("the coupon near the fix", () -> near.getAdapter().getItemCount() == 1);
        assertEquals(List.of("烤鸭"), names(near));

        clickRow(near, 0);
        TicketInfoActivity info = detail(dashboard);
        Button convert = info.findViewById(R.id.btn_convert);
        // The surplus line reflects the ware's remain of 5 and per-user limit of 1.
        assertEquals("剩余5张，每人限兑1张", ((TextView) info.findViewById(R.id.txt_surplus)).getText().toString());
        assertEquals("立即兑换", convert.getText().toString());
        convert.performClick();
        // No confirm click follows: typing the full PIN into the dialog is what sends the
        // purchase.
        type(((CstInputPinDialog) ShadowDialog.getLatestDialog()).pinEdt, PIN);
        waitUntil("bought", () -> "立即使用".contentEquals(convert.getText()));
        assertEquals("兑换成功", alertText());
        // 50 − 12 = 38 for the buyer and 12 for the merchant's owner, while stock drops from 5 to
        // 4. compareTo is used because BigDecimal.equals also compares scale, so 38 and 38.00
        // would differ.
        assertEquals(0, new BigDecimal("38").compareTo(backend.balance(user.phone)));
        assertEquals(0, new BigDecimal("12").compareTo(ware.merchant.user.balance));
        assertEquals(4, ware.remain);
        // Kept to check its status in the backend after it is redeemed from the user centre.
        Ticket ticket = ticketsOf(user).get(0);
        info.finish();

        // The user centre's card: the coupon is unused; redeem it there.
        ((RadioButton) dashboard.findViewById(R.id.rbtn_usercenter)).performClick();
        idle();
        ArrayList<View> card = new ArrayList<>();
        // Finds the user centre entry by its label; the click goes to the label's parent, the row
        // view.
        dashboard.getWindow().getDecorView().findViewsWithText(card, "卡券", View.FIND_VIEWS_WITH_TEXT);
        ((View) card.get(0).getParent()).performClick();
        // My coupons opens on the unused tab, where the one bought coupon must be the only row.
        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class, nextStarted(dashboard)).setup().get();
        FragmentMycouponBinding tabs = binding(fragmentOf(mine));
        waitUntil("the bought coupon", () -> tabs.listCoupon.getAdapter().getItemCount() == 1);
        clickRow(tabs.listCoupon, 0);
        TicketInfoActivity owned = detail(mine);
        Button use = owned.findViewById(R.id.btn_convert);
        assertEquals("立即使用", use.getText().toString());
        use.performClick();
        waitUntil("redeemed", () -> "已使用".contentEquals(use.getText()));
        assertFalse(use.isEnabled());
        // The backend ticket now has status 0, the state the used tab lists below.
        assertEquals(0, ticket.status);
        owned.finish();

        tabs.radiobUsed.performClick();
        waitUntil("the used coupon", () -> tabs.listCoupon.getAdapter().getItemCount() == 1);
        assertEquals(List.of("烤鸭"), names(tabs.listCoupon));
    }

    @Test
    public void vouchersByTypeThenTheShopsPhoneAndPlaceOnTheMap() {
        // The place is kept so the haircut ware sits right at the fix while the car wash is about
        // 300 m away; only the wash is type 1, the type the voucher list shows.
        String place = place();
        Ware wash = addWare("洗车", 1, "6", "3", 10, 2, 7, near(place));
        addWare("理发", 2, "4", "3", 10, 2, 7, place);
        signIn();
        DashboardActivity dashboard = openDashboard();
        ((RadioButton) dashboard.findViewById(R.id.rbtn_discovery)).performClick();
        idle();
        // newInstance() returns the fragment instance the dashboard shows, as the isVisible()
        // checks in these tests rely on.
        DiscoveryFragment.newInstance().goVouchers(null);
        // Kept so the voucher list's result can be handed back to the dashboard by hand below.
        Intent request = nextStarted(dashboard);
        TicketListActivity vouchers = Robolectric.buildActivity(TicketListActivity.class, request).setup().get();
        FragmentTicketBinding screen = binding(fragmentOf(vouchers));
        // The list asks for coupons on a fix, and fixes come one a second.
        nextFix();
        waitUntil("the vouchers", () -> screen.listTicket.getAdapter().getItemCount() > 0);
        assertEquals(List.of("洗车"), names(screen.listTicket));
        assertEquals("代金券", ((TextView) vouchers.findViewById(R.id.txt_title)).getText().toString());

        clickRow(screen.listTicket, 0);
        // peek leaves the intent queued so detail() can still take it; the copy is needed to route
        // the detail's result back.
        Intent asked = shadowOf(vouchers).peekNextStartedActivity();
        TicketInfoActivity info = detail(vouchers);
        info.findViewById(R.id.img_phone).performClick();
        Intent dial = nextStarted(info);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // addWare gave the merchant its owner's phone, so the dial number is that phone.
        assertEquals("tel:" + wash.merchant.phone, dial.getDataString());

        info.findViewById(R.id.layout_address).performClick();
        // Tapping the address finishes the detail with a result. Robolectric does not deliver
        // results, so each one is passed up by hand: detail to list, then list to dashboard.
        assertTrue(info.isFinishing());
        shadowOf(vouchers).receiveResult(asked, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertTrue(vouchers.isFinishing());
        shadowOf(dashboard).receiveResult(request, shadowOf(vouchers).getResultCode(), shadowOf(vouchers).getResultIntent());
        idle();
        // The dashboard has switched to the map tab, which shows the ware's couponAddress, the
        // name plus 门口.
        assertTrue(MapFragment.newInstance().isVisible());
        ArrayList<View> shown = new ArrayList<>();
        MapFragment.newInstance().getView().findViewsWithText(shown, "洗车门口", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void buyingNeedsAPayPasswordTheRightPinAndEnoughCoins() {
        Ware ware = addWare("火锅", 2, "1", "12", 5, 1, 7, near(place()));
        // A bean with only the ware id is enough for the detail to load it; the same intent opens
        // the detail for both users.
        CouponBean listed = new CouponBean();
        listed.setId(String.valueOf(ware.id));
        Intent open = new Intent(app, TicketInfoActivity.class).putExtra("coupon", listed);

        User none = payer(null, "50");
        signIn(none.phone, "123456");
        TicketInfoActivity info = Robolectric.buildActivity(TicketInfoActivity.class, open).setup().get();
        Button convert = info.findViewById(R.id.btn_convert);
        // The button becomes enabled only once the details have loaded.
        waitUntil("the details", convert::isEnabled);
        convert.performClick();
        idle();
        // Without a pay password, the click shows this alert and no PIN dialog.
        assertEquals(app.getString(R.string.system_error_pay), alertText());
        info.finish();

        // Five coins against a price of 12: the right PIN must still be refused.
        User poor = payer(PIN, "5");
        signIn(poor.phone, "123456");
        info = Robolectric.buildActivity(TicketInfoActivity.class, open).setup().get();
        Button buy = info.findViewById(R.id.btn_convert);
        waitUntil("the details", buy::isEnabled);
        buy.performClick();
        type(((CstInputPinDialog) ShadowDialog.getLatestDialog()).pinEdt, "111111");
        // A wrong PIN is reported both as a toast and as an alert.
        waitUntil("a refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", alertText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Dismissing the alert brings the PIN dialog back for another try.
        CstInputPinDialog again = (CstInputPinDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        type(again.pinEdt, PIN);
        waitUntil("a refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即兑换", buy.getText().toString());

        // Neither refusal may leave a trace: no tickets, the balance still 5 and stock still 5.
        assertTrue(ticketsOf(none).isEmpty() && ticketsOf(poor).isEmpty());
        assertEquals(0, new BigDecimal("5").compareTo(backend.balance(poor.phone)));
        assertEquals(5, ware.remain);
    }

    /** The server's answer to the app's purchase request: null when it sold, else its message. */
    private static Object buy(User user, Ware ware) {
        // The request goes out as the signed-in user, so the buyer signs in first.
        signIn(user.phone, "123456");
        Listener answer = new Listener();
        new DiscoveryViewModel().payForTicket(String.valueOf(ware.id), "10", PIN, answer);
        // Listener is filled by whichever callback fires; whichever comes first ends the wait.
        waitUntil("an answer", () -> answer.success.get() != null || answer.failure.get() != null);
        return answer.failure.get();
    }

    /** The server's answer when user redeems the ticket: null when it was used up, else its message. */
    private static Object use(User user, Ticket ticket) {
        // Redeeming is also checked against the signed-in user, as the 优惠券不存在 answer for another
        // user's ticket shows.
        signIn(user.phone, "123456");
        Listener answer = new Listener();
        new DiscoveryViewModel().useTicket(ticket.benefitno, answer);
        waitUntil("an answer", () -> answer.success.get() != null || answer.failure.get() != null);
        return answer.failure.get();
    }

    @Test
    public void stockPerUserLimitAndRedeemingOnce() {
        // Price 10, stock 2, one per user: a buys, a's second try hits the limit, b takes the
        // last, and a third user finds it sold out.
        Ware ware = addWare("电影", 2, "2", "10", 2, 1, 7, newPlace());
        User a = payer(PIN, "100");
        User b = payer(PIN, "100");
        assertEquals(null, buy(a, ware));
        assertEquals("每人限兑1张", buy(a, ware));
        assertEquals(null, buy(b, ware));
        assertEquals("该优惠券已兑换完", buy(payer(PIN, "100"), ware));
        assertEquals(0, ware.remain);
        // 100 − 10 = 90 for a, and the merchant's owner gets 10 from each of the two sales, 20 in
        // all.
        assertEquals(0, new BigDecimal("90").compareTo(backend.balance(a.phone)));
        assertEquals(0, new BigDecimal("20").compareTo(ware.merchant.user.balance));

        Ticket ticket = ticketsOf(a).get(0);
        // Another user's ticket is answered as not existing rather than as belonging to someone
        // else.
        assertEquals("优惠券不存在", use(b, ticket));
        assertEquals(null, use(a, ticket));
        assertEquals("该优惠券已使用", use(a, ticket));
        // Days −1 then −600 s puts the end 86400 + 600 s in the past. 早茶 below, at 86400 − 600 s,
        // still counts as open, so the cut-off lies between the two.
        Ware ended = addWare("话剧", 2, "2", "10", 5, 1, -1, newPlace());
        ended.endtime -= 600;
        assertEquals("该优惠券已过期", buy(b, ended));
        // The planted ticket is unused (status 1), so the refusal comes from the ware's expiry
        // alone.
        assertEquals("该优惠券已过期", use(b, addTicket(b, ended, 1)));
    }

    @Test
    public void myCouponsByStateAndPage() {
        // Ended 86400 − 600 s ago, which still counts as open, so its ticket belongs on the unused
        // tab.
        Ware lastDay = addWare("早茶", 2, "1", "3", 20, 20, -1, newPlace());
        lastDay.endtime += 600;
        Ware ended = addWare("晚茶", 2, "1", "3", 20, 20, -1, newPlace());
        ended.endtime -= 600;
        // No coins are needed: every ticket here is planted, not bought.
        User user = payer(PIN, "0");
        // One unused open ticket, one unused expired ticket and 11 used ones: one row each on the
        // unused and overdue tabs, and two pages on the used tab.
        addTicket(user, lastDay, 1);
        addTicket(user, ended, 1);
        for (int i = 0; i < 11; i++) {
            addTicket(user, lastDay, 0);
        }
        signIn(user.phone, "123456");
        // Built without an intent; the screen needs only the signed-in user.
        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        FragmentMycouponBinding tabs = binding(fragmentOf(mine));
        waitUntil("the unused one", () -> tabs.listCoupon.getAdapter().getItemCount() == 1);
        assertEquals(List.of("早茶"), names(tabs.listCoupon));
        clickRow(tabs.listCoupon, 0);
        Button button = detail(mine).findViewById(R.id.btn_convert);
        assertEquals("立即使用", button.getText().toString());
        assertTrue(button.isEnabled());

        tabs.radiobOverdue.performClick();
        waitUntil("the expired one", () -> tabs.listCoupon.getAdapter().getItemCount() == 1);
        assertEquals(List.of("晚茶"), names(tabs.listCoupon));
        clickRow(tabs.listCoupon, 0);
        button = detail(mine).findViewById(R.id.btn_convert);
        assertEquals("已过期", button.getText().toString());
        assertFalse(button.isEnabled());

        tabs.radiobUsed.performClick();
        // The used tab loads 10 rows at first, and the pull loads the 11th.
        waitUntil("the first page", () -> tabs.listCoupon.getAdapter().getItemCount() == 10);
        pullUp(tabs.refreshCoupon, tabs.listCoupon);
        waitUntil("the second page", () -> tabs.listCoupon.getAdapter().getItemCount() == 11);
        // Switching away and back must show the unused tab's single row, then all 11 used rows
        // again, not only a first page.
        tabs.radiobUnuse.performClick();
        idle();
        assertEquals(1, tabs.listCoupon.getAdapter().getItemCount());
        tabs.radiobUsed.performClick();
        idle();
        assertEquals(11, tabs.listCoupon.getAdapter().getItemCount());
    }
}
