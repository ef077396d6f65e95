/*
 * Robolectric tests that drive the wallet part of the user-centre tab screen by screen, against a
 * backend whose records the tests edit directly. Each test signs in, opens the dashboard, and
 * switches to the user centre with userCentre. It then taps text, builds the next activity from
 * the intent the last screen started, and waits with waitUntil for loaded values before asserting.
 * The tests cover the overview's balance labels, a coin purchase that stays pending until the
 * notify URL is called, and paged red-packet and conversion records. pullUp sends a synthetic
 * upward drag to a refresh layout to load a list's next page.
 */
package cn.synenor.rrwallet.modules.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.dialogs.PayDiaolog;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.transaction.BuyCoin.BuyCoinActivity;
import cn.synenor.rrwallet.modules.transaction.BuyRecord.BuyRecordActivity;
import cn.synenor.rrwallet.modules.transaction.convertrecord.ConvertRecordActivity;
import cn.synenor.rrwallet.modules.transaction.redbaket.RedBacketActivity;

import backend.Merchant;
import backend.Order;
import backend.RedPacket;
import backend.State;
import backend.Ticket;
import backend.User;
import backend.Ware;

import com.cjj.MaterialRefreshLayout;
import com.seldavan.mp.pay.PayActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet in the user centre: overview, buying coins, and the records. */
public class WalletTest extends AppTest {

    @Test
    public void overviewShowsCoinsPriceAndValue() {
        String phone = signIn();
        // Direct edits to the backend's records are made inside a block synchronized on its state
        // object, the same lock every such edit in these tests takes.
        synchronized (backend.state()) {
            backend.user(phone).balance = new BigDecimal("12.50");
        }
        DashboardActivity dashboard = openDashboard();
        View center = userCentre(dashboard);
        // Waiting on the loaded value instead of asserting at once gives the tab time to fetch the
        // wallet. With 12.50 coins at the 1.00 unit price checked below, the total value is also
        // 12.50.
        waitUntil("the value", () -> find(center, "12.50\n总价值(元)") != null);
        assertNotNull(find(center, "12.50\n我的RRC"));
        assertNotNull(find(center, "1.00\n当前单价(元)"));
        TextView merchant = center.findViewById(R.id.txt_merchant);
        // No merchant record exists for this user yet, so the label offers to apply.
        assertEquals("申请成为商家", merchant.getText().toString());

        // Pulled down, it reads the wallet again: coins got meanwhile, and the shop approved.
        synchronized (backend.state()) {
            backend.user(phone).balance = new BigDecimal("30.00");
            Merchant shop = new Merchant();
            // The id comes from the state's counter so it does not collide with other records.
            shop.id = backend.state().nextId();
            shop.user = backend.user(phone);
            shop.status = 1;
            backend.state().merchants.add(shop);
        }
        ((MaterialRefreshLayout) center).autoRefresh();
        waitUntil("the new balance", () -> find(center, "30.00\n总价值(元)") != null);
        // contentEquals is used because getText returns a CharSequence, which need not be a
        // String.
        waitUntil("the merchant label", () -> "商家管理".contentEquals(merchant.getText()));
    }

    @Test
    public void buyingCoinsLeavesAPendingOrderUntilTheGatewayPaysIt() {
        String phone = signIn();
        DashboardActivity dashboard = openDashboard();
        View center = userCentre(dashboard);
        waitUntil("the balance", () -> find(center, "0.00\n我的RRC") != null);
        tap(center, "0.00\n我的RRC");
        // nextStarted gives the intent the tap started, and building the activity from it stands
        // in for Android launching the screen.
        BuyCoinActivity buy = Robolectric.buildActivity(BuyCoinActivity.class, nextStarted(dashboard)).setup().get();
        View screen = buy.findViewById(R.id.btn_buycoin).getRootView();
        waitUntil("the unit price", () -> find(screen, "单价：1.00 元/RRC") != null);
        // The buy button stays disabled until an amount is typed.
        assertFalse(buy.findViewById(R.id.btn_buycoin).isEnabled());
        type(first(screen, EditText.class), "5");
        // Five coins at 1.00 each give a total of 5.00.
        assertNotNull(find(screen, "5.00"));
        clickText(buy, "购买");
        // The pay dialog opening marks the point where the order already exists in the backend, so
        // lastOrder can read it next.
        waitUntil("the order", () -> ShadowDialog.getLatestDialog() instanceof PayDiaolog);
        Order order = backend.lastOrder(phone);
        assertEquals(5, order.num);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent pay = nextStarted(buy);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        idle();
        // The gateway screen is set up but never pays, so the app reports 未支付, the order keeps
        // status 0 and the balance stays at zero.
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order.status);
        assertEquals(0, backend.balance(phone).signum());

        // The purchase records: pending, then paid once the gateway calls the notify URL.
        clickText(buy, "购买记录");
        BuyRecordActivity records = Robolectric.buildActivity(BuyRecordActivity.class, nextStarted(buy)).setup().get();
        View list = records.findViewById(R.id.list);
        waitUntil("the pending order", () -> find(list, "未支付") != null);
        assertNotNull(find(list, "5.00"));
        // The notification is sent twice, yet the balance checked below is 5.00 and not 10.00, so
        // a repeated notification must credit the order only once.
        backend.callNotifyUrl(order);
        backend.callNotifyUrl(order);
        ((MaterialRefreshLayout) records.findViewById(R.id.refresh)).autoRefresh();
        waitUntil("the paid order", () -> find(list, "已支付") != null);
        assertNull(find(list, "未支付"));
        assertEquals(new BigDecimal("5.00"), backend.balance(phone));
    }

    @Test
    public void redPacketAndConversionRecordsArePaged() {
        String phone = signIn();
        synchronized (backend.state()) {
            State state = backend.state();
            User me = backend.user(phone);
            User sender = backend.addUser(newPhone(), "123456");
            sender.nickname = "发红包的人";
            // Eleven one-share packets, each claimed by the signed-in user. Claim i is worth i
            // moved two places left (0.01 up to 0.11), and its addtime rises with i, so packet 11
            // at 0.11 is the newest.
            for (int i = 1; i <= 11; i++) {
                RedPacket packet = new RedPacket();
                packet.id = state.nextId();
                packet.sender = sender;
                packet.shares = 1;
                RedPacket.Claim claim = new RedPacket.Claim();
                claim.user = me;
                claim.money = new BigDecimal(i).movePointLeft(2);
                claim.addtime = State.now() - 100 + i;
                packet.money = claim.money;
                packet.claims.add(claim);
                state.redPackets.add(packet);
            }
            Ware ware = new Ware();
            ware.name = "咖啡券";
            Ticket ticket = new Ticket();
            ticket.user = me;
            ticket.ware = ware;
            ticket.price = new BigDecimal("5.00");
            ticket.addtime = State.now();
            state.tickets.add(ticket);
        }
        DashboardActivity dashboard = openDashboard();
        View center = userCentre(dashboard);

        tap(center, "红包记录");
        RedBacketActivity packets = Robolectric.buildActivity(RedBacketActivity.class, nextStarted(dashboard)).setup().get();
        RecyclerView list = packets.findViewById(R.id.list);
        // The first page holds ten of the eleven claims, and the newest (0.11) is among them.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertNotNull(find(list, "发红包的人"));
        assertNotNull(find(list, "0.11"));
        pullUp(packets.findViewById(R.id.refresh), list);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);
        // The eleventh row is scrolled into view so it is bound and its text can be found.
        list.scrollToPosition(10);
        idle();
        assertNotNull(find(list, "0.01"));

        // The dashboard is tapped again because the record screens were only built from intents
        // and never replaced it as the tapped view tree.
        tap(center, "兑换记录");
        ConvertRecordActivity conversions = Robolectric.buildActivity(ConvertRecordActivity.class, nextStarted(dashboard)).setup().get();
        RecyclerView rows = conversions.findViewById(R.id.list_convert_record);
        waitUntil("the coupon bought", () -> find(rows, "咖啡券") != null);
        assertNotNull(find(rows, "5.00"));
    }

    static View userCentre(DashboardActivity dashboard) {
        ((RadioButton) dashboard.findViewById(R.id.rbtn_usercenter)).performClick();
        idle();
        return dashboard.findViewById(R.id.refresh);
    }

    /** Pulls the list up at its end, as a person asks for the next page. */
    static void pullUp(MaterialRefreshLayout refresh, RecyclerView list) {
        // The list is scrolled to its last item first, so the drag begins at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() * 0.8f;
        // The finger starts at 80% of the layout's height and moves 40, 300, then 400 pixels up,
        // with one event every 20 ms.
        float[] path = {y, y - 40, y - 300, y - 400};
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < path.length; i++) {
            // The first event is the press, the last the release, and the middle ones are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i * 20, action, x, path[i], 0);
            refresh.dispatchTouchEvent(event);
            // Each obtained event is recycled after dispatch, returning it to the MotionEvent
            // pool.
            event.recycle();
        }
        idle();
    }
}
