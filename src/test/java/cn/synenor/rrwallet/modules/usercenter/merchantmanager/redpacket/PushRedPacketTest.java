package cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import backend.Ad;
import backend.RedPacket;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.map.RedPacket.RedPacketInfoActivity;
import cn.synenor.rrwallet.modules.map.searchlocate.SearchLocateActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantCase;
import cn.synenor.rrwallet.widget.CstInputPinDialog;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The merchant's red packets: list, detail, sending one onto the map (J31, J32). */
public class PushRedPacketTest extends MerchantCase {

    /**
     * Seeds an ad owned by the user of phone straight into backend state. The lock is the one the
     * server takes around every API answer, so this write cannot interleave with a request the app
     * has in flight.
     */
    private static Ad adOf(String phone, String name) {
        synchronized (backend.state()) {
            Ad ad = new Ad();
            ad.id = backend.state().nextId();
            ad.owner = backend.user(phone);
            ad.name = name;
            ad.adurl = "http://shop.example/";
            ad.adpic = backend.url() + "Resouce/sys/notice.png";
            backend.state().ads.add(ad);
            return ad;
        }
    }

    /** The push form with every field filled, the ad chosen and the place picked. */
    private PushRedPacketActivity fillForm(Activity from, String num, String count) {
        // Built from the intent the previous screen actually started, so its extras reach the
        // form. setup() runs it to resumed, and the controller is kept so pause and resume can be
        // driven around the place picker.
        ActivityController<PushRedPacketActivity> controller =
                Robolectric.buildActivity(PushRedPacketActivity.class, nextStarted(from)).setup();
        PushRedPacketActivity push = controller.get();
        View form = push.getWindow().getDecorView();
        type(byHint(form, "红包总额(RRC)"), num);
        type(byHint(form, "红包个数"), count);
        type(byHint(form, "红包标题"), "开业大吉");
        type(byHint(form, "红包内容"), "进店有礼");

        TextView ad = byHint(form, "请选择广告");
        ((View) ad.getParent()).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView ads = first(chooser.getWindow().getDecorView(), RecyclerView.class);
        // The ads come from the backend asynchronously, so the first row can only be clicked once
        // the adapter has items.
        waitUntil("the ads in the chooser", () -> ads.getAdapter().getItemCount() > 0);
        row(ads, 0).performClick();
        idle();
        assertFalse(chooser.isShowing());
        assertEquals("开业广告", ad.getText().toString());

        // The place picker covers the form; back on it, the ads are loaded again.
        AtomicInteger reloads = new AtomicInteger();
        // Registered only after the first load, so the counter sees just the reload. Only
        // whole-list onChanged notifications count; range notifications would leave it at zero.
        ads.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads.incrementAndGet();
            }
        });
        ((View) byHint(form, "请选择红包投放位置").getParent()).performClick();
        // Order matters: the picker intent is taken first, then the form is paused as if covered.
        // The picker confirms through its title button, and its result is delivered to the form
        // before resume, as Android calls onActivityResult before onResume.
        Intent pick = nextStarted(push);
        controller.pause();
        SearchLocateActivity picker = start(pick);
        picker.findViewById(R.id.txt_title_right).performClick();
        idle();
        shadowOf(push).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        controller.resume();
        // Exactly one reload, and still one item for the single seeded ad, so the reload replaces
        // the list rather than appending to it.
        waitUntil("the ads reloaded", () -> reloads.get() == 1);
        assertEquals(1, ads.getAdapter().getItemCount());
        assertFalse(byHint(form, "请选择红包投放位置").getText().toString().isEmpty());
        return push;
    }

    /**
     * Expects the latest dialog to be a showing CstInputPinDialog; any other dialog fails the
     * cast. A six-digit pin is handed over as soon as it is typed, so this also submits.
     */
    private static void payWithPin(String pin) {
        CstInputPinDialog dialog = (CstInputPinDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        type(dialog.pinEdt, pin);
    }

    /**
     * Gives null while the latest dialog is hidden or has no message view, so waitUntil keeps
     * polling until the answer dialog is up.
     */
    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        return dialog.isShowing() && message != null ? message.getText().toString() : null;
    }

    @Test
    public void sendARedPacketOntoTheMap() {
        String phone = signInAsMerchant("100");
        Ad ad = adOf(phone, "开业广告");
        DashboardActivity dashboard = openDashboard();
        MapView map = dashboard.findViewById(R.id.view_map);
        RedPacketManagerActivity manager = start(new Intent(app, RedPacketManagerActivity.class));
        RecyclerView list = manager.findViewById(R.id.list);

        manager.findViewById(R.id.txt_title_right).performClick();
        PushRedPacketActivity push = fillForm(manager, "30", "3");
        Button send = withText(push.getWindow().getDecorView(), "发红包");
        // The send button is checked as enabled only after every field, the ad and the place are
        // set.
        assertTrue(send.isEnabled());
        send.performClick();
        idle();
        payWithPin(PIN);
        waitUntil("the answer", () -> "成功".equals(latestMessage()));

        // BigDecimal.equals also compares scale, so the balance must be exactly 70.00: the 100
        // given at sign-in less the 30 RRC total.
        assertEquals(new BigDecimal("70.00"), backend.balance(phone));
        RedPacket packet;
        synchronized (backend.state()) {
            // Packets of other senders may already be in state, so only this merchant's are
            // counted. The new one is taken as the last element, which assumes packets are
            // appended.
            assertEquals(1, backend.state().redPackets.size() - countOthers(phone));
            packet = backend.state().redPackets.get(backend.state().redPackets.size() - 1);
        }
        assertEquals(backend.user(phone), packet.sender);
        assertEquals(3, packet.shares);
        assertEquals("开业大吉", packet.title);
        assertEquals(ad.adurl, packet.adurl);

        // Listed, and the row opens the packet's detail.
        ((com.cjj.MaterialRefreshLayout) manager.findViewById(R.id.refresh)).autoRefresh();
        waitUntil("the packet listed", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertTrue(shows(row, "30.00 RRC"));
        row.performClick();
        Intent detail = nextStarted(manager);
        assertEquals(RedPacketInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(packet.id), detail.getStringExtra("id"));

        // On the map: the refresh button reloads the packets at the next fix.
        dashboard.findViewById(R.id.img_refresh).performClick();
        // Advances the main looper's clock by one second, so delayed work posted by the refresh
        // button actually runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("the packet on the map", () -> markerOf(map, packet.id) != null);
        // coords is read as "longitude,latitude": for "116.40,39.90", index 1 gives latitude 39.90
        // and index 0 gives longitude 116.40, each matched within 1e-6.
        String[] place = packet.coords.split(",");
        assertEquals(Double.parseDouble(place[1]), markerOf(map, packet.id).getPosition().latitude, 1e-6);
        assertEquals(Double.parseDouble(place[0]), markerOf(map, packet.id).getPosition().longitude, 1e-6);
    }

    /**
     * Compares users by reference, which relies on backend.user returning the same User object
     * stored in each packet. Callers hold the state lock; backend.user locks it again, which
     * Java's reentrant monitors allow.
     */
    private static int countOthers(String phone) {
        int others = 0;
        for (RedPacket each : backend.state().redPackets) {
            if (each.sender != backend.user(phone)) {
                others++;
            }
        }
        return others;
    }

    /**
     * Finds the marker whose extra-info "id" equals the packet id as a string. It returns null
     * until one is drawn, which is what the waitUntil above polls on.
     */
    private static Marker markerOf(MapView map, int id) {
        for (Overlay overlay : map.getMap().getOverlays()) {
            if (overlay instanceof Marker && String.valueOf(id).equals(((Marker) overlay).getExtraInfo().getString("id"))) {
                return (Marker) overlay;
            }
        }
        return null;
    }

    @Test
    public void aWrongPinOrTooLittleBalanceSendsNothing() {
        // Signed in with 10, below the 30 RRC the form asks for, so the correct PIN can only meet
        // the balance refusal.
        String phone = signInAsMerchant("10");
        adOf(phone, "开业广告");
        openDashboard();
        RedPacketManagerActivity manager = start(new Intent(app, RedPacketManagerActivity.class));
        manager.findViewById(R.id.txt_title_right).performClick();
        PushRedPacketActivity push = fillForm(manager, "30", "3");
        withText(push.getWindow().getDecorView(), "发红包").performClick();
        idle();

        payWithPin("000000");
        waitUntil("the refusal", () -> "支付密码错误".equals(latestMessage()));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        payWithPin(PIN);
        waitUntil("the refusal", () -> "余额不足".equals(latestMessage()));

        // Neither refusal may move money or store a packet: the balance stays at exactly 10.00 and
        // this sender has no packets.
        assertEquals(new BigDecimal("10.00"), backend.balance(phone));
        synchronized (backend.state()) {
            assertEquals(0, backend.state().redPackets.size() - countOthers(phone));
        }
    }
}
