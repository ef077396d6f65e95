/*
 * Drives the merchant screens as a signed-in merchant and checks their results in backend state.
 * Ads are added with a picked picture and then edited, with the link's scheme checked on each
 * save. A red packet is sent on a picked place, paid with the PIN, and its detail lists a claim
 * added straight to the state. A voucher is added with its count, place, picture and end date, its
 * buyers are shown split into unused and used, and it is deleted on long press. After each child
 * screen finishes, giveBack returns its result so that the list reloads.
 */
package cn.synenor.rrwallet.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Ad;
import backend.Merchant;
import backend.RedPacket;
import backend.State;
import backend.Ticket;
import backend.Ware;
import cn.synenor.rrwallet.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The older merchant screens: ads, red packets sent with the PIN, coupons with their buyers. */
public class Old2MerchantTest extends Old2Case {

    private static String rowText(ListView list, int position, int id) {
        // Builds the adapter's view for that position and reads the text of the given child.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void adsAreAddedAndEdited() {
        String phone = signInWithPin("0");
        merchant(phone);
        ADManageActivity ads = open(ADManageActivity.class, null);
        ListView list = ads.findViewById(R.id.list_view);
        // A fresh merchant has no ads.
        assertEquals(0, list.getAdapter().getCount());

        clickText(ads, "添加");
        ADInfoActivity add = follow(ads, ADInfoActivity.class);
        type(add.findViewById(R.id.ad_name), "春季促销");
        type(add.findViewById(R.id.ad_url), "shop.example/spring");
        titleButton(add);
        // Saving without a picture is refused with a toast.
        assertEquals("请选择广告图片", ShadowToast.getTextOfLatestToast());
        pickablePhoto();
        add.findViewById(R.id.ad_img).performClick();
        idle();
        titleButton(add);
        waitUntil("saved", add::isFinishing);
        List<Ad> saved = backend.state().ads;
        // The ad just saved is the last one in the state's list.
        Ad ad = saved.get(saved.size() - 1);
        assertEquals("春季促销", ad.name);
        assertEquals("http://shop.example/spring", ad.adurl);
        giveBack(ads, add);
        waitUntil("the new ad", () -> list.getAdapter().getCount() == 1);
        assertEquals("春季促销", rowText(list, 0, R.id.push_title));

        // Editing keeps the picture it shows unless another is picked.
        clickRow(ads, ad.id);
        ADInfoActivity edit = follow(ads, ADInfoActivity.class);
        assertEquals("春季促销", ((EditText) edit.findViewById(R.id.ad_name)).getText().toString());
        // Polls until the picture already saved has loaded into the form.
        waitUntil("the picture", () -> ((ImageView) edit.findViewById(R.id.ad_img)).getDrawable() != null);
        ((EditText) edit.findViewById(R.id.ad_url)).setText("ftp://shop.example");
        titleButton(edit);
        // A link with another scheme is refused with a toast, so nothing is saved.
        assertEquals("链接须以http://或https://开头", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.ad_name)).setText("夏季促销");
        ((EditText) edit.findViewById(R.id.ad_url)).setText("https://shop.example/summer");
        titleButton(edit);
        waitUntil("saved", edit::isFinishing);
        // Editing updates the same backend object and adds no new ad.
        assertEquals("夏季促销", ad.name);
        assertEquals("https://shop.example/summer", ad.adurl);
        giveBack(ads, edit);
        waitUntil("the edited ad", () -> rowText(list, 0, R.id.push_title).equals("夏季促销"));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aRedPacketIsSentWithThePinAndShowsItsReceivers() {
        // Starts the merchant at 20, so sending a 10 packet leaves 10.00.
        String phone = signInWithPin("20");
        merchant(phone);
        State state = backend.state();
        synchronized (state) {
            Ad ad = new Ad();
            ad.id = state.nextId();
            ad.owner = backend.user(phone);
            ad.name = "春季促销";
            ad.adurl = "shop.example";
            ad.adpic = backend.url() + "Resouce/sys/notice.png";
            state.ads.add(ad);
        }
        RedManageActivity reds = open(RedManageActivity.class, null);
        clickText(reds, "添加");
        RedInfoActivity send = follow(reds, RedInfoActivity.class);
        // The spinner lists the merchant's one ad once the ads load.
        waitUntil("the ads", () -> ((Spinner) send.findViewById(R.id.ri_ad)).getAdapter().getCount() == 1);
        type(send.findViewById(R.id.ri_money), "10");
        type(send.findViewById(R.id.ri_count), "5");
        type(send.findViewById(R.id.ri_title), "开业大吉");
        titleButton(send);
        // Sending without a place is refused with a toast.
        assertEquals("请选择红包投放地点", ShadowToast.getTextOfLatestToast());
        send.findViewById(R.id.ri_address).performClick();
        pickPlace(send);
        titleButton(send);
        PayEnterActivity pay = follow(send, PayEnterActivity.class);
        assertEquals("10 RRC", text(pay, R.id.commodity_money));
        enterPin(pay, PIN);
        waitUntil("paid", pay::isFinishing);
        giveBack(send, pay);
        // The send screen finishes itself once it gets the paid result.
        assertTrue(send.isFinishing());
        assertEquals("10.00", balance(phone));
        RedPacket packet = state.redPackets.get(state.redPackets.size() - 1);
        assertEquals(5, packet.shares);
        assertEquals("开业大吉", packet.title);
        // The packet sits at the place the picker confirmed, which is the HERE fix.
        assertEquals(HERE, packet.coords);

        giveBack(reds, send);
        ListView list = reds.findViewById(R.id.list_view);
        waitUntil("the packet", () -> rowOf(reds, packet.id) == 0);
        assertEquals("10 RRC", rowText(list, 0, R.id.rm_num));

        String taker = signInWithPin("0");
        // Signing up the taker changes the session, so the merchant signs back in with the
        // PIN-less password.
        signIn(phone, "123456");
        synchronized (state) {
            RedPacket.Claim claim = new RedPacket.Claim();
            claim.user = backend.user(taker);
            claim.money = new BigDecimal("2.50");
            claim.addtime = State.now();
            packet.claims.add(claim);
        }
        clickRow(reds, packet.id);
        RedDMActivity detail = follow(reds, RedDMActivity.class);
        ListView rows = detail.findViewById(R.id.list_view);
        // Two rows means the header plus the one receiver.
        waitUntil("the receiver", () -> rows.getAdapter().getCount() == 2);
        View header = rows.getAdapter().getView(0, null, rows);
        assertEquals("10.00 RRC", ((TextView) header.findViewById(R.id.money)).getText().toString());
        // One claim out of 5 shares leaves 4 of 5.
        assertEquals("剩余4/5个，6天后结束", ((TextView) header.findViewById(R.id.hint)).getText().toString());
        assertEquals("老王面馆", ((TextView) header.findViewById(R.id.red_name)).getText().toString());
        assertEquals(taker, rowText(rows, 1, R.id.red_item_name));
        assertEquals("2.50 RRC", rowText(rows, 1, R.id.red_item_money));
    }

    @Test
    public void couponsAreAddedShowTheirBuyersAndAreDeleted() throws Exception {
        String phone = signInWithPin("0");
        Merchant shop = merchant(phone);
        CouponManageActivity coupons = open(CouponManageActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("代金券管理", text(coupons, R.id.titleBar_title));
        clickText(coupons, "添加");
        AddCouponActivity add = follow(coupons, AddCouponActivity.class);
        type(add.findViewById(R.id.ac_money), "5");
        type(add.findViewById(R.id.ac_content), "全场通用");
        ((EditText) add.findViewById(R.id.ac_num1)).setText("-1");
        type(add.findViewById(R.id.ac_num2), "1");
        titleButton(add);
        assertEquals("发放数量不能小于0", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.ac_num1)).setText("-");
        titleButton(add);
        assertEquals("发放数量不能小于0", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.ac_num1)).setText("10");
        titleButton(add);
        assertEquals("请选择代金券使用地址", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.img_choose_locate).performClick();
        pickPlace(add);
        pickablePhoto();
        add.findViewById(R.id.ac_img).performClick();
        add.findViewById(R.id.ac_exti_date).performClick();
        // Confirming the date dialog without changing it picks today.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(add, R.id.ac_exti_date));
        titleButton(add);
        waitUntil("added", add::isFinishing);
        List<Ware> wares = backend.state().wares;
        Ware ware = wares.get(wares.size() - 1);
        assertEquals(shop, ware.merchant);
        assertEquals(1, ware.type);
        assertEquals("5.00", ware.price.toPlainString());
        assertEquals(10, ware.remain);
        assertEquals(HERE, ware.coords);
        // The end time is the start of today, parsed in the local zone, in seconds.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse(today).getTime() / 1000, ware.endtime);
        giveBack(coupons, add);
        waitUntil("the new coupon", () -> rowOf(coupons, ware.id) == 0);

        String buyer = signInWithPin("0");
        signIn(phone, "123456");
        synchronized (backend.state()) {
            // One ticket with status 1 and one with status 0; the buyer list below shows status 1
            // as unused and status 0 as used.
            for (int status : new int[]{1, 0}) {
                Ticket ticket = new Ticket();
                ticket.id = backend.state().nextId();
                // The benefit number ends with the ticket's status, so the two tickets differ.
                ticket.benefitno = "00000000000" + status;
                ticket.user = backend.user(buyer);
                ticket.ware = ware;
                ticket.price = ware.price;
                ticket.addtime = State.now();
                ticket.usetime = State.now();
                ticket.status = status;
                backend.state().tickets.add(ticket);
            }
        }
        clickRow(coupons, ware.id);
        CouponUserListActivity buyers = follow(coupons, CouponUserListActivity.class);
        waitUntil("the counts", () -> text(buyers, R.id.cul_w).equals("未使用(1)"));
        assertEquals("已使用(1)", text(buyers, R.id.cul_y));
        ListView rows = buyers.findViewById(R.id.list_view);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("未使用\t\t" + buyer, rowText(rows, 0, R.id.crs_address));
        buyers.findViewById(R.id.cul_y).performClick();
        waitUntil("the used one", () -> rowText(rows, 0, R.id.crs_address).equals("已使用\t\t" + buyer));

        ListView list = coupons.findViewById(R.id.list_view);
        int position = rowOf(coupons, ware.id);
        // The long press is driven by calling the list's listener with a built row view.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, ware.id);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // On this confirmation the negative button is the one that deletes.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("deleted", () -> rowOf(coupons, ware.id) == -1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting marks the ware as deleted, and the list drops its row.
        assertTrue(ware.deleted);
    }
}
