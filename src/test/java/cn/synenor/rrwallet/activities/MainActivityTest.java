/*
 * Drives the home screen under Robolectric against the in-process backend, reading results from
 * its shared state. On the map tab, packets placed near the location set in a system property
 * become markers. Grabbing one opens the packet detail, lowers the user's manual figure and
 * removes the marker, and refresh brings in packets placed later. On the "me" tab the account
 * figures are filled in, and each grid tile starts its own screen. An anchor with status 1 gets an
 * extra tile at position 6.
 */
package cn.synenor.rrwallet.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import backend.Anchor;
import backend.Merchant;
import backend.RedPacket;
import backend.State;
import backend.Ticket;
import backend.Ware;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.dialogs.HelpDialog;
import cn.synenor.rrwallet.modules.map.MapTabTest;
import cn.synenor.rrwallet.modules.map.RedPacket.RedPacketInfoActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The older home screen: its map tab (packets near the fix) and its "me" tab (account, balance, tiles). */
public class MainActivityTest extends OldScreens {

    /** Clicks the tile of that title in the "me" tab's grid and answers the screen it started. */
    private static Intent tile(MainActivity main, int title) {
        GridView grid = main.findViewById(R.id.my_menu);
        for (int i = 0; i < grid.getCount(); i++) {
            // Each tile's item id is its title string resource, so the tile is found by title
            // wherever it sits in the grid; the click passes that same id.
            if (grid.getItemIdAtPosition(i) == title) {
                grid.performItemClick(null, i, title);
                // nextStarted takes the started intent off the queue, so consecutive calls each
                // see only the screen their own click started.
                return nextStarted(main);
            }
        }
        // A title with no tile fails the test and shows the missing tile's text.
        throw new AssertionError("no tile " + main.getString(title));
    }

    private static void startedIs(Class<? extends Activity> screen, Intent intent) {
        // The started screen is compared by class name, because that is all the intent's component
        // holds.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void mapTabLoadsNearbyPacketsAndOneIsGrabbedIntoTheRecords() {
        // A place of its own, so that no other test's packets are near.
        System.setProperty("rrwallet.location", "118.5,32.0");
        String phone = user(null, "12.50");
        backend.user(phone).manual = 600;
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Places the packet about 0.0002 east and 0.0001 north of the fix, with 2 shares, so it
        // falls within the nearby search.
        RedPacket packet = MapTabTest.sendPacket("118.5002,32.0001", "10.00", 2);
        MainActivity main = open(MainActivity.class, null);
        assertEquals("RR钱包", text(main, R.id.titleBar_title));
        MapView map = main.findViewById(R.id.view_map);
        // Polls until there is exactly one marker and the figure reads 600, since both arrive
        // after the screen opens.
        waitUntil("the packet and the figures", () -> MapTabTest.markers(map).size() == 1
                && text(main, R.id.map_today_step).equals("体力：600"));
        assertEquals("余额：12 RRC", text(main, R.id.map_money));
        Marker marker = MapTabTest.markers(map).get(0);
        // The marker's extra info carries the packet id as a string, which ties the marker to the
        // backend packet.
        assertEquals(String.valueOf(packet.id), marker.getExtraInfo().getString("id"));

        MapTabTest.tap(map, marker);
        Dialog open = ShadowDialog.getLatestDialog();
        open.findViewById(R.id.read_go).performClick();
        // Peek leaves the started intent in the queue so that the next line can take it off.
        waitUntil("the grab", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        startedIs(RedPacketInfoActivity.class, detail);
        BigDecimal amount = (BigDecimal) detail.getSerializableExtra("money");
        // The amount handed to the detail screen must be the one the backend recorded as the first
        // claim.
        assertEquals(amount, packet.claims.get(0).money);
        assertEquals(100, backend.manual(phone));
        // Answering RESULT_OK to the detail request is what makes the screen drop the grabbed
        // marker.
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, null);
        assertFalse(MapTabTest.markers(map).contains(marker));

        // The refresh button spins until the packets placed since are on the map.
        RedPacket later = MapTabTest.sendPacket("118.4999,32.0001", "5.00", 1);
        View refresh = main.findViewById(R.id.img_refresh);
        refresh.performClick();
        // Right after the click the button is disabled, so it cannot be pressed again while the
        // reload runs.
        assertFalse(refresh.isEnabled());
        // Advances the main looper one second so that delayed steps of the refresh run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One marker is left because the grabbed packet is gone and only the later one is new; the
        // spinner is hidden when the load ends.
        waitUntil("the new packet", () -> MapTabTest.markers(map).size() == 1 && refresh.getVisibility() == View.GONE);
        assertEquals(String.valueOf(later.id), MapTabTest.markers(map).get(0).getExtraInfo().getString("id"));
        main.findViewById(R.id.img_help).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);

        ReadActivity records = open(ReadActivity.class, null);
        // The purchases tab loads first; an answer to it that came after the switch would fill the packets tab.
        SwipeRefreshLayout loading = records.findViewById(R.id.refresh_view);
        waitUntil("the purchases", () -> !loading.isRefreshing());
        records.findViewById(R.id.gr_red).performClick();
        waitUntil("the packet's record", () -> rows(records).size() == 1);
        // The row text is the failure message; the pattern needs the shop name first and the
        // grabbed amount last, written plainly by toPlainString.
        assertTrue(rows(records).get(0), rows(records).get(0).matches("老王烧烤 .* " + amount.toPlainString()));
    }

    @Test
    public void meTabShowsTheAccountAndItsTilesOpenTheirScreens() {
        String phone = user(null, "12.50");
        State state = backend.state();
        // Backend state is changed under its own monitor, like every other change these tests make
        // to it.
        synchronized (state) {
            Merchant shop = new Merchant();
            shop.id = state.nextId();
            shop.user = backend.user(phone);
            shop.name = "小店";
            state.merchants.add(shop);
        }
        // Left before the account and balance answer: the late answers find the tab gone.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().findViewById(R.id.main_my).performClick();
        // Takes the screen through pause, stop and destroy while its account and balance requests
        // are still pending.
        left.pause().stop().destroy();
        // Settling lets those late answers arrive now, so any error they raise fails this test and
        // not the next one.
        settle();

        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.main_my).performClick();
        // With a 12.50 balance at the unit price of 1.0000 shown below, the total value reads
        // 12.50.
        waitUntil("the account", () -> text(main, R.id.user_rrc_money).equals("总价值：12.50 元"));
        assertEquals(phone, text(main, R.id.user_name));
        assertEquals(phone, text(main, R.id.user_phone));
        assertEquals("12.50 RRC", text(main, R.id.user_rrc_num));
        assertEquals("单价：1.0000 元", text(main, R.id.my_rrc_money));

        startedIs(BuyActivity.class, tile(main, R.string.my_1));
        startedIs(ReadActivity.class, tile(main, R.string.my_2));
        startedIs(WalletActivity.class, tile(main, R.string.my_4));
        startedIs(TransferActivity.class, tile(main, R.string.my_5));
        startedIs(TransferRecordActivity.class, tile(main, R.string.my_6));
        startedIs(CouponActivity.class, tile(main, R.string.my_12));
        Intent merchant = tile(main, R.string.my_9);
        startedIs(MerchantInfoActivity.class, merchant);
        // The merchant tile hands over the user's shop as a MerchantBean under "info", carrying
        // the name set above.
        assertEquals("小店", merchant.<MerchantBean>getParcelableExtra("info").getName());

        // The intent is kept so that the records screen opens with the same extras the tile gave
        // it.
        Intent spent = tile(main, R.string.my_3);
        startedIs(GainRRCRecordActivity.class, spent);
        // The ticket is added after the tile click but before the records screen opens, so the
        // screen's first load finds it.
        synchronized (state) {
            Merchant shop = state.merchantOf(backend.user(phone));
            Ware ware = new Ware();
            ware.id = state.nextId();
            ware.merchant = shop;
            ware.name = "烤串券";
            state.wares.add(ware);
            Ticket ticket = new Ticket();
            ticket.id = state.nextId();
            ticket.user = shop.user;
            ticket.ware = ware;
            // A price of 3.00 appears in the row as "-3.00 RRC", followed by the ware's name.
            ticket.price = new BigDecimal("3.00");
            ticket.addtime = State.now();
            state.tickets.add(ticket);
        }
        GainRRCRecordActivity records = open(GainRRCRecordActivity.class, spent);
        assertEquals("兑换记录", text(records, R.id.titleBar_title));
        waitUntil("the spending", () -> rows(records).size() == 1);
        assertTrue(rows(records).get(0), rows(records).get(0).endsWith("-3.00 RRC 烤串券"));
    }

    @Test
    public void anAnchorSeesTheAnchorTile() {
        String phone = user(null, "0");
        State state = backend.state();
        synchronized (state) {
            Anchor anchor = new Anchor();
            anchor.id = state.nextId();
            anchor.user = backend.user(phone);
            // Only an anchor with status 1 is expected to bring the extra tile.
            anchor.status = 1;
            state.anchors.add(anchor);
        }
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.main_my).performClick();
        GridView grid = main.findViewById(R.id.my_menu);
        // Polls because the tile appears only once the anchor lookup answers.
        waitUntil("the anchor tile", () -> grid.getItemIdAtPosition(6) == R.string.my_11);
    }
}
