/*
 * Buys a shop's coupons as a second user, going from the nearby list to the details and then to
 * the PIN sheet. Balances, stock and tickets are then read from backend state. A second buy over
 * the one-per-user limit is refused without charge. The "my coupons" screen lists each coupon type
 * under its own tab and redeems a coupon only once. The buy helper chains these screens, handing
 * the payment result back to the details screen before following on to the bought coupon.
 */
package cn.synenor.rrwallet.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;

import backend.Merchant;
import backend.Ticket;
import backend.Ware;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.Coupon;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The user's side of the older coupon screens: nearby coupons bought with the PIN, my coupons redeemed. */
public class Old2CouponTest extends Old2Case {

    private static Ticket ticketOf(String phone, Ware ware) {
        // Finds the user's ticket for the ware by object identity under the state's lock, or
        // answers null when there is none.
        synchronized (backend.state()) {
            for (Ticket ticket : backend.state().tickets) {
                if (ticket.ware == ware && ticket.user == backend.user(phone)) {
                    return ticket;
                }
            }
            return null;
        }
    }

    /** Opens a coupon of the nearby list, buys it with the PIN and lands on the bought coupon. */
    private CouponDMyActivity buy(String phone, Ware ware) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // The list is opened for the ware's type, passed as a string extra.
        CouPonListActivity list = open(CouPonListActivity.class, new Intent().putExtra("type", String.valueOf(ware.type)));
        // Polls until an enabled row carries the ware's id, since the nearby list loads after the
        // screen opens.
        waitUntil("the nearby coupon", () -> rowOf(list, ware.id) >= 0);
        clickRow(list, ware.id);
        CouPonInfoActivity info = follow(list, CouPonInfoActivity.class);
        waitUntil("the details", () -> text(info, R.id.cpi_name).equals(ware.name));
        info.findViewById(R.id.cpi_ent).performClick();
        PayEnterActivity pay = follow(info, PayEnterActivity.class);
        // The sheet shows the price as a whole number, so a price of 3 reads "3 RRC".
        assertEquals(ware.price.intValue() + " RRC", text(pay, R.id.commodity_money));
        enterPin(pay, PIN);
        waitUntil("paid", pay::isFinishing);
        // Handing back the payment result makes the details screen reload its stock figure.
        giveBack(info, pay);
        waitUntil("the stock left", () -> text(info, R.id.cpi_text_1).endsWith("剩余" + ware.remain + "张，每人限领1张"));
        // After a paid result the details screen starts the bought coupon, which is what this
        // returns.
        return follow(info, CouponDMyActivity.class);
    }

    @Test
    public void aNearbyCouponIsBoughtWithThePin() {
        Merchant shop = merchant(signInWithPin("0"));
        Ware ware = ware(shop, 1, "3", 5, 1);
        // The buyer starts at 10; paying 3 leaves 7.00, the shop gets 3.00, and stock drops from 5
        // to 4.
        String phone = signInWithPin("10");

        CouponDMyActivity mine = buy(phone, ware);
        Ticket ticket = ticketOf(phone, ware);
        assertEquals(ticket.benefitno, text(mine, R.id.cdm_benefitno));
        assertEquals("老王面馆", text(mine, R.id.cdm_s_name));
        assertEquals("立即使用", text(mine, R.id.cdm_ent));
        assertEquals("7.00", balance(phone));
        assertEquals("3.00", balance(shop.phone));
        assertEquals(4, ware.remain);
    }

    @Test
    public void overTheLimitTheBuyIsRefusedAndNothingIsCharged() {
        Merchant shop = merchant(signInWithPin("0"));
        Ware ware = ware(shop, 1, "2", 5, 1);
        // With a price of 2 the first buy leaves 8.00, and the refused second buy must leave both
        // that balance and the stock of 4 unchanged.
        String phone = signInWithPin("10");
        buy(phone, ware);

        // The details screen is opened directly with a Coupon that holds only the ware's id and
        // type.
        CouPonInfoActivity info = open(CouPonInfoActivity.class, new Intent().putExtra("coupon", coupon(ware)));
        waitUntil("the details", () -> text(info, R.id.cpi_name).equals(ware.name));
        info.findViewById(R.id.cpi_ent).performClick();
        PayEnterActivity pay = follow(info, PayEnterActivity.class);
        enterPin(pay, PIN);
        waitUntil("refused", pay::isFinishing);
        assertEquals("每人限兑1张", ShadowToast.getTextOfLatestToast());
        assertEquals("8.00", balance(phone));
        assertEquals(4, ware.remain);
        giveBack(info, pay);
        // A refused payment starts no coupon screen.
        assertNull(nextStarted(info));
    }

    @Test
    public void myCouponsShowsEachTypeAndRedeemsOnce() {
        Merchant shop = merchant(signInWithPin("0"));
        Ware cash = ware(shop, 1, "1", 5, 1);
        Ware discount = ware(shop, 2, "1", 5, 1);
        String phone = signInWithPin("10");
        buy(phone, cash);
        buy(phone, discount);
        Ticket ticket = ticketOf(phone, discount);

        CouponActivity list = open(CouponActivity.class, null);
        // Type 1 shows on the first tab, so the type-2 coupon is not listed until its tab is
        // picked.
        waitUntil("the cash coupon", () -> rowOf(list, cash.id) == 0);
        assertEquals(-1, rowOf(list, discount.id));
        list.findViewById(R.id.c_discount).performClick();
        waitUntil("the discount coupon", () -> rowOf(list, discount.id) == 0);
        ListView rows = list.findViewById(R.id.list_view);
        assertEquals(1, rows.getAdapter().getCount());

        clickRow(list, discount.id);
        CouponDMyActivity mine = follow(list, CouponDMyActivity.class);
        assertEquals("优惠券", text(mine, R.id.titleBar_title));
        mine.findViewById(R.id.cdm_ent).performClick();
        waitUntil("redeemed", () -> text(mine, R.id.cdm_ent).equals("已使用"));
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
        // Redeeming sets the ticket's status to 0.
        assertEquals(0, ticket.status);

        // A used coupon's button sends nothing more; going back marks the row used.
        ShadowToast.reset();
        // A second press on a used coupon sends nothing, so no toast appears.
        mine.findViewById(R.id.cdm_ent).performClick();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.titleBar_button_one).performClick();
        giveBack(list, mine);
        // Going back hands the result to the list, which then marks its row with status 0.
        assertEquals(0, ((Coupon) rows.getAdapter().getItem(0)).getStatus());
    }

    private static Coupon coupon(Ware ware) {
        Coupon coupon = new Coupon();
        coupon.setId(ware.id);
        coupon.setType(ware.type);
        return coupon;
    }
}
