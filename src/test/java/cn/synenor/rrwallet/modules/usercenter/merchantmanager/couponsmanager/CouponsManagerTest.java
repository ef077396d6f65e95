/*
 * Tests the merchant's coupon screens against the backend. One test fills the add form, including
 * a category chosen from a dialog, a date from a picker and a place returned by the location
 * picker, then checks the stored ware, opens its redemption log from the list and deletes it with
 * a long press. The other seeds a ware with three tickets straight into the backend state and
 * checks how the log splits and counts them.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import backend.State;
import backend.Ticket;
import backend.Ware;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.map.searchlocate.SearchLocateActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantCase;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.activity.AddCouponsActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.activity.CouponsManagerActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.activity.ReceiveCouponInfoActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The merchant's coupons: list, add, delete, redemption log (J33, J34, J35). */
public class CouponsManagerTest extends MerchantCase {

    /**
     * Wares are matched by the identity of their merchant's user, under the state's lock.
     */
    private static List<Ware> waresOf(String phone) {
        List<Ware> mine = new ArrayList<>();
        synchronized (backend.state()) {
            for (Ware ware : backend.state().wares) {
                if (ware.merchant.user == backend.user(phone)) {
                    mine.add(ware);
                }
            }
        }
        return mine;
    }

    @Test
    public void addACouponThenDeleteIt() throws Exception {
        String phone = signInAsMerchant("0");
        // The dashboard opens first; the coupons manager is kept as a controller so it can be
        // resumed later to reload its list.
        openDashboard();
        ActivityController<CouponsManagerActivity> controller = Robolectric.buildActivity(CouponsManagerActivity.class).setup();
        CouponsManagerActivity manager = controller.get();
        RecyclerView list = manager.findViewById(R.id.list);

        manager.findViewById(R.id.txt_title_right).performClick();
        AddCouponsActivity add = startNext(manager, AddCouponsActivity.class);
        View form = add.getWindow().getDecorView();
        type(byHint(form, "优惠券价格(RRC)"), "5");
        type(byHint(form, "发放总数"), "100");
        type(byHint(form, "每人限领"), "2");
        type(byHint(form, "优惠券说明"), "满50减5");

        ((View) byHint(form, "请选择类型").getParent()).performClick();
        waitUntil("the categories", () -> first(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RecyclerView.class).getAdapter().getItemCount() == 6);
        RecyclerView categories = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // Row 1 of the dialog reads 休闲娱乐 in the form and is stored as category 2, as asserted
        // below.
        row(categories, 1).performClick();
        idle();
        assertEquals("休闲娱乐", byHint(form, "请选择类型").getText().toString());

        ((View) byHint(form, "请选择截止日期").getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, byHint(form, "请选择截止日期").getText().toString());

        LinearLayout placeRow = (LinearLayout) byHint(form, "使用地址").getParent();
        // The third child of the address row opens the location picker; its result is handed back
        // to the add screen with receiveResult, after which the address field is enabled.
        placeRow.getChildAt(2).performClick();
        Intent pick = nextStarted(add);
        SearchLocateActivity picker = start(pick);
        picker.findViewById(R.id.txt_title_right).performClick();
        idle();
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertTrue(byHint(form, "使用地址").isEnabled());

        Button submit = withText(form, "添加优惠券");
        // Submit stays disabled until a photo is picked.
        assertFalse(submit.isEnabled());
        pickablePhoto();
        // The photo view is the third child from the end of the column that holds the address row.
        ImageView photo = (ImageView) ((LinearLayout) placeRow.getParent()).getChildAt(((LinearLayout) placeRow.getParent()).getChildCount() - 3);
        photo.performClick();
        idle();
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("优惠券添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals(1, waresOf(phone).size());
        Ware ware = waresOf(phone).get(0);
        assertEquals("2", ware.category);
        // BigDecimal.equals also compares scale, so the typed 5 must be stored as exactly 5.00.
        assertEquals(new BigDecimal("5.00"), ware.price);
        assertEquals(100, ware.remain);
        assertEquals(2, ware.one);
        // The end time is stored in seconds: parsing today's date gives local midnight, and the
        // stored value is that midnight's epoch milliseconds divided by 1000.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(today).getTime() / 1000, ware.endtime);
        // The place returned by the picker must lie within a distance under 1 of HERE.
        assertTrue(State.distance(HERE, ware.coords) < 1);
        assertTrue(ware.warespic.startsWith(backend.url()));

        // Back on the list: a tap opens the redemption log, a long press asks before deleting.
        controller.pause().resume();
        waitUntil("the coupon listed", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        row.performClick();
        // A tap starts the redemption log with the ware's id as a string extra.
        Intent log = nextStarted(manager);
        assertEquals(ReceiveCouponInfoActivity.class.getName(), log.getComponent().getClassName());
        assertEquals(String.valueOf(ware.id), log.getStringExtra("id"));

        // A long press starts nothing and shows a confirmation dialog instead; accepting it
        // empties the list, marks the ware deleted in the backend rather than removing it, and
        // closes the dialog.
        longPress(row);
        assertNull(nextStarted(manager));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the coupon deleted", () -> list.getAdapter().getItemCount() == 0);
        assertTrue(ware.deleted);
        assertFalse(confirm.isShowing());
    }

    @Test
    public void theRedemptionLogCountsUnusedAndUsedCoupons() {
        String phone = signInAsMerchant("0");
        // The ware and its tickets are written under the state's lock with fresh ids; up 10 and
        // remain 7 leave three taken, one for each ticket.
        Ware ware = new Ware();
        synchronized (backend.state()) {
            ware.id = backend.state().nextId();
            ware.merchant = backend.state().merchantOf(backend.user(phone));
            ware.type = 2;
            ware.price = new BigDecimal("5.00");
            ware.up = 10;
            ware.remain = 7;
            // 86400 seconds is one day, so the coupon has not expired.
            ware.endtime = State.now() + 86400;
            backend.state().wares.add(ware);
            String[] buyers = {newPhone(), newPhone(), newPhone()};
            for (int i = 0; i < buyers.length; i++) {
                Ticket ticket = new Ticket();
                ticket.id = backend.state().nextId();
                ticket.user = backend.addUser(buyers[i], "123456");
                ticket.ware = ware;
                ticket.price = ware.price;
                ticket.addtime = State.now();
                // Only the first ticket is unused: i = 0 gives status 0 and i = 1 and 2 give 1,
                // hence 未使用(2) and 已使用(1).
                ticket.status = i == 0 ? 0 : 1;
                ticket.usetime = ticket.addtime;
                backend.state().tickets.add(ticket);
            }
        }
        // The log reads the ware's id from the id extra as a string, in the same form the list
        // passed it.
        ReceiveCouponInfoActivity log = start(new Intent(app, ReceiveCouponInfoActivity.class).putExtra("id", String.valueOf(ware.id)));
        RadioButton unused = log.findViewById(R.id.radiob_unuse);
        RadioButton used = log.findViewById(R.id.radiob_used);
        RecyclerView list = log.findViewById(R.id.list_coupon);
        // The unused tab is shown first, so the list is awaited until it holds two rows.
        waitUntil("the unused coupons", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("未使用(2)", unused.getText().toString());
        assertEquals("已使用(1)", used.getText().toString());
        // The row shows the ticket's price with the RRC unit.
        assertTrue(shows(row(list, 0), "5.00 RRC"));

        // Switching to the used tab reloads the list with the one used ticket and hides the
        // reminder text.
        used.performClick();
        waitUntil("the used coupon", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, log.findViewById(R.id.txt_remind).getVisibility());
    }
}
