/*
 * Tests the dashboard's map tab on the Baidu MapView: the balance, income and energy figures,
 * nearby packets drawn as markers, steps turned into energy, claiming a packet, and a shop route
 * with navigation. Tests set users and packets on the backend under its state lock, open the
 * dashboard, and drive the map with touch events dispatched at the markers' screen points. The
 * static helpers place packets, read markers and the route from the map's overlays, and find views
 * by text. Positions are "longitude,latitude" strings, as the asserted latitudes show.
 */
package cn.synenor.rrwallet.modules.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Merchant;
import backend.RedPacket;
import backend.State;
import backend.User;
import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.BindPhoneActivity;
import cn.synenor.rrwallet.dialogs.HelpDialog;
import cn.synenor.rrwallet.dialogs.RedErrorDailog;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.discovery.CouponBean;
import cn.synenor.rrwallet.modules.map.RedPacket.RedPacketInfoActivity;
import cn.synenor.rrwallet.modules.usercenter.UserCenterViewModel;
import cn.synenor.rrwallet.util.JumpHelper;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.base.basepedo.service.StepService;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The map tab: the figures, packets near the fix, steps into energy, opening a packet. */
public class MapTabTest extends AppTest {
    /** About 20 m from HERE. */
    public static final String NEAR = "116.3972,39.9091";
    /** About 170 m from HERE. */
    static final String FAR = "116.399,39.909";

    /**
     * Set by openMap; the helpers read figures from dashboard and read markers and the route from
     * map.
     */
    private DashboardActivity dashboard;
    private MapView map;

    private void openMap() {
        dashboard = openDashboard();
        map = dashboard.findViewById(R.id.view_map);
    }

    /**
     * Reads a dashboard TextView by id; used for the figures.
     */
    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    /**
     * A server balance of 12.50, a today figure of 0.5 and 700 energy show as 12.50, 0.50 and 700,
     * so today's income has two decimals. After the user's sessions are removed, returning to the
     * tab shows a retry dialog that cannot be cancelled, along with the expired-session toast.
     */
    @Test
    public void figuresComeFromTheServerAndAFailureOffersARetry() {
        String phone = signIn();
        synchronized (backend.state()) {
            User user = backend.user(phone);
            user.balance = new BigDecimal("12.50");
            user.today = new BigDecimal("0.5");
            user.manual = 700;
        }
        openMap();
        waitUntil("the figures", () -> text(R.id.map_money).length() > 0);
        assertEquals("余额：12.50 RRC", text(R.id.map_money));
        assertEquals("今日收入：0.50 RRC", text(R.id.map_money_today));
        assertEquals("体力：700", text(R.id.map_today_step));

        // The session ends elsewhere: coming back to the map tab cannot load the figures.
        ((RadioButton) dashboard.findViewById(R.id.rbtn_discovery)).performClick();
        idle();
        synchronized (backend.state()) {
            // Removes every session that belongs to this user and leaves the others in place.
            backend.state().sessions.values().removeIf(u -> u == backend.user(phone));
        }
        ((RadioButton) dashboard.findViewById(R.id.rbtn_map)).performClick();
        waitUntil("the retry dialog", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog retry = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertFalse(shadowOf(retry).isCancelable());
        assertEquals("获取基础数据失败，请重试！", ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The location comes from the rrwallet.location property, so the map centres on latitude 39.1
     * at zoom 18. Twelve nearby packets need more than one page, and all of them must arrive.
     */
    @Test
    public void ownPlaceAndEveryPageOfNearbyPacketsAreShown() {
        // A place of its own, so that no other test's packets are near.
        System.setProperty("rrwallet.location", "117.2,39.1");
        signIn();
        for (int i = 0; i < 12; i++) {
            // Longitudes go from 117.2 up in steps of 0.001; at latitude 39.1 each step is about
            // 86 m, so the last packet is near 117.211, under 1 km away.
            sendPacket((117.2 + i * 0.001) + ",39.1", "1.00", 1);
        }
        sendPacket("117.4,39.1", "1.00", 1); // 17 km away
        openMap();
        // Both conditions are awaited together: all twelve nearby packets appear as markers, and
        // the refresh button is gone.
        waitUntil("the last page", () -> markers(map).size() == 12
                && dashboard.findViewById(R.id.img_refresh).getVisibility() == View.GONE);
        assertEquals(39.1, map.getMap().getLocationData().latitude, 1e-6);
        assertEquals(39.1, map.getMap().getMapStatus().target.latitude, 1e-6);
        assertEquals(18f, map.getMap().getMapStatus().zoom, 0f);
        // The refresh button comes back 5 s after the last page; it reloads at the next fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.img_refresh).getVisibility());
        // 0.0005 degrees north is about 55 m. The packet is added after loading, so only a reload
        // can bring the count to 13.
        sendPacket("117.2,39.1005", "1.00", 1);
        dashboard.findViewById(R.id.img_refresh).performClick();
        // One second of main-looper time gives the location update that the reload waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("the reload", () -> markers(map).size() == 13);

        // Dragging the map away, then the locate button centres it on the fix again.
        drag(map, 300);
        // A 300-pixel drag must move the centre more than 1e-4 degrees of latitude away from the
        // location.
        assertTrue(Math.abs(map.getMap().getMapStatus().target.latitude - 39.1) > 1e-4);
        dashboard.findViewById(R.id.img_locate).performClick();
        idle();
        assertEquals(39.1, map.getMap().getMapStatus().target.latitude, 1e-6);

        dashboard.findViewById(R.id.img_help).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A shadow step counter is registered and StepService is bound through Robolectric, so sensor
     * events reach the map's step figure and the convert dialog.
     */
    @Test
    public void stepsBecomeEnergyAndConfirmIsDisabledAtZero() {
        String phone = signIn();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        StepService steps = Robolectric.setupService(StepService.class);
        // Without this mapping, bindService would not connect to the StepService created above;
        // the app receives the binder from steps.onBind(null).
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, StepService.class),
                new ComponentName(app, StepService.class), steps.onBind(null));
        openMap();
        waitUntil("the figures", () -> text(R.id.map_today_step).length() > 0);
        assertEquals("体力：0", text(R.id.map_today_step));

        // No steps yet: nothing to convert.
        clickText(dashboard, "兑换体力");
        waitUntil("the convert dialog", () -> ShadowDialog.getLatestDialog() instanceof ConvertDialog);
        Dialog convert = ShadowDialog.getLatestDialog();
        assertEquals("今日已兑换0步，现可兑换0体力", ((TextView) convert.findViewById(R.id.textview)).getText().toString());
        // With no steps, the confirm button is disabled.
        assertFalse(convert.findViewById(R.id.ok).isEnabled());
        convert.findViewById(R.id.cancel).performClick();

        // The counter's first value is the base; 62000 steps are shown and sent as 50000.
        for (float total : new float[]{1000, 63000}) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{total}).build());
        }
        // 600 ms of looper time lets the step display update before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("今日步数：50000", text(R.id.map_step));

        clickText(dashboard, "兑换体力");
        waitUntil("the convert dialog", () -> convert.isShowing());
        // The same dialog instance is shown again, now offering 50000 energy.
        assertEquals("今日已兑换0步，现可兑换50000体力", ((TextView) convert.findViewById(R.id.textview)).getText().toString());
        assertTrue(convert.findViewById(R.id.ok).isEnabled());
        convert.findViewById(R.id.ok).performClick();
        // After the answer dialog, the map figure and the backend both hold 50000 energy, one per
        // step converted.
        waitUntil("the answer", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals("体力：50000", text(R.id.map_today_step));
        assertEquals(50000, backend.manual(phone));
    }

    /**
     * With 600 energy, opening a 10.00 packet with two shares near the location leaves 100 energy.
     * The "money" amount passed to RedPacketInfoActivity equals the single claim, the new balance
     * and today's income, and the marker is removed.
     */
    @Test
    public void aPacketNearbyIsClaimedWithEnergy() {
        String phone = signIn();
        RedPacket packet = sendPacket(NEAR, "10.00", 2);
        backend.user(phone).manual = 600;
        openMap();
        Marker marker = markerOf(packet);
        // The tap lands on the marker's screen point; the dialog that opens is the packet's own,
        // with its title.
        tap(map, marker);
        Dialog open = ShadowDialog.getLatestDialog();
        assertEquals("开业大吉", ((TextView) open.findViewById(R.id.textView)).getText().toString());
        open.findViewById(R.id.read_go).performClick();
        waitUntil("the packet detail", () -> shadowOf(dashboard).peekNextStartedActivity() != null);

        Intent detail = nextStarted(dashboard);
        assertEquals(RedPacketInfoActivity.class.getName(), detail.getComponent().getClassName());
        BigDecimal amount = (BigDecimal) detail.getSerializableExtra("money");
        assertEquals(1, packet.claims.size());
        assertEquals(amount, packet.claims.get(0).money);
        assertEquals(amount, backend.balance(phone));
        // 600 before and 100 after: the claim cost 500 energy.
        assertEquals(100, backend.manual(phone));
        assertEquals("余额：" + amount + " RRC", text(R.id.map_money));
        assertEquals("今日收入：" + amount + " RRC", text(R.id.map_money_today));
        assertEquals("体力：100", text(R.id.map_today_step));
        assertFalse(markers(map).contains(marker));
    }

    /**
     * A tap on a distant packet gives only the map_red_error toast: no dialog opens and no claim
     * is recorded.
     */
    @Test
    public void aPacketTooFarOffOnlyTellsToComeCloser() {
        String phone = signIn();
        RedPacket packet = sendPacket(FAR, "10.00", 2);
        backend.user(phone).manual = 600;
        openMap();
        tap(map, markerOf(packet));
        assertEquals(app.getString(R.string.map_red_error), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(packet.claims.isEmpty());
    }

    /**
     * The user's phone is blanked on the backend, and the user info is reloaded through the view
     * model before the map opens. The claim then asks for a phone to be bound; its positive button
     * starts BindPhoneActivity, and no claim is made.
     */
    @Test
    public void withoutABoundPhoneTheClaimAsksToBindOne() {
        String phone = signIn();
        synchronized (backend.state()) {
            backend.user(phone).phone = "";
        }
        Listener info = new Listener();
        new UserCenterViewModel().getUserInfo(info);
        info.await();
        RedPacket packet = sendPacket(NEAR, "10.00", 2);
        openMap();
        tap(map, markerOf(packet));
        ShadowDialog.getLatestDialog().findViewById(R.id.read_go).performClick();

        android.support.v7.app.AlertDialog prompt = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(BindPhoneActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertTrue(packet.claims.isEmpty());
    }

    /**
     * The only share is taken on the backend after the marker appears. The claim then shows
     * RedErrorDailog, removes the marker, starts nothing, and leaves the balance and the energy
     * unchanged.
     */
    @Test
    public void aPacketThatRanOutMeanwhileShowsTheEmptyDialog() {
        String phone = signIn();
        RedPacket packet = sendPacket(NEAR, "10.00", 1);
        backend.user(phone).manual = 600;
        openMap();
        Marker marker = markerOf(packet);
        // Someone else takes the only share while the packet is on the screen.
        synchronized (backend.state()) {
            RedPacket.Claim claim = new RedPacket.Claim();
            claim.user = backend.state().newUser(newPhone(), "123456");
            // Taking the whole packet.money uses up the single share.
            claim.money = packet.money;
            packet.claims.add(claim);
        }
        tap(map, marker);
        ShadowDialog.getLatestDialog().findViewById(R.id.read_go).performClick();
        waitUntil("the empty dialog", () -> ShadowDialog.getLatestDialog() instanceof RedErrorDailog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(markers(map).contains(marker));
        assertNull(nextStarted(dashboard));
        // setScale(2) is needed because BigDecimal.equals compares scale, so 0.00 does not equal
        // BigDecimal.ZERO.
        assertEquals(BigDecimal.ZERO.setScale(2), backend.balance(phone));
        assertEquals(600, backend.manual(phone));
    }

    /**
     * The coupon screen's result carries an address and a "longitude,latitude" pair. The dashboard
     * draws a walking route from the location to the shop and an info window; a tap on the map
     * folds the window, and the navigation button opens the web directions or, when another app
     * handles them, offers a choice.
     */
    @Test
    public void aShopIsShownWithAWalkingRouteAndNavigation() {
        signIn();
        openMap();
        // The route starts at the location, so a location must exist before the result is
        // delivered.
        waitUntil("a fix", () -> map.getMap().getLocationData() != null);
        // The coupon screen's "show on the map" answer reaches the dashboard.
        JumpHelper.toTicketInfo(dashboard, new CouponBean());
        Intent shop = new Intent().putExtra("address", "王府井大街1号").putExtra("locate", "116.410,39.915");
        // nextStarted(dashboard) is the intent that JumpHelper.toTicketInfo started; delivering
        // RESULT_OK to it plays the coupon screen handing back the shop.
        shadowOf(dashboard).receiveResult(nextStarted(dashboard), Activity.RESULT_OK, shop);
        waitUntil("the route", () -> polyline(map) != null);
        List<LatLng> route = polyline(map).getPoints();
        // The first point is at the location's latitude of 39.909, and the last at the shop's
        // 39.915.
        assertEquals(39.909, route.get(0).latitude, 1e-6);
        assertEquals(39.915, route.get(route.size() - 1).latitude, 1e-6);
        assertEquals("王府井大街1号", ((TextView) map.findViewById(R.id.txt_name)).getText().toString());

        // A tap on the map folds the window into the shop button; the button opens it again.
        touchAt(map, 10, 10);
        // 600 ms of looper time lets the fold finish before the shop button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View info = dashboard.findViewById(R.id.img_info);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertNull(map.findViewById(R.id.txt_name));
        info.performClick();
        assertEquals(View.GONE, info.getVisibility());
        View window = map.findViewById(R.id.txt_name);
        assertNotNull(window);

        // No map app is installed: the walking directions open in the browser.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "browser.Main"));
        // An ACTION_VIEW filter for http gives the package manager a browser that can take the
        // directions intent.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "browser.Main"), web);
        map.findViewById(R.id.btn_nav).performClick();
        idle();
        Uri directions = nextStarted(dashboard).getData();
        assertEquals("api.map.baidu.com", directions.getHost());
        // The destination is "latitude,longitude": the shop's "116.410,39.915" becomes
        // "39.915,116.41".
        assertEquals("39.915,116.41", directions.getQueryParameter("destination"));

        // With the Baidu map app installed, it is offered and opened instead.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.baidu.BaiduMap", "map.Main"));
        // A second handler, this one for the baidumap scheme, makes the button offer a dialog of
        // choices; clickRow picks the row with that app's label.
        IntentFilter baidu = new IntentFilter(Intent.ACTION_VIEW);
        baidu.addCategory(Intent.CATEGORY_DEFAULT);
        baidu.addDataScheme("baidumap");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.baidu.BaiduMap", "map.Main"), baidu);
        map.findViewById(R.id.btn_nav).performClick();
        idle();
        clickRow(ShadowDialog.getLatestDialog(), "百度地图");
        assertEquals("baidumap", nextStarted(dashboard).getData().getScheme());

        // The exit button removes both the route polyline and the info window.
        map.findViewById(R.id.btn_exit).performClick();
        assertNull(polyline(map));
        assertNull(map.findViewById(R.id.txt_name));
    }

    /** Waits for the packet's marker on the map. */
    private Marker markerOf(RedPacket packet) {
        // Markers are matched by the "id" string in their extra-info bundle against the packet's
        // id. This loop only waits; the loop after it returns the match, and the throw is reached
        // only if the marker disappeared in between.
        waitUntil("the packet on the map", () -> {
            for (Marker marker : markers(map)) {
                if (String.valueOf(packet.id).equals(marker.getExtraInfo().getString("id"))) {
                    return true;
                }
            }
            return false;
        });
        for (Marker marker : markers(map)) {
            if (String.valueOf(packet.id).equals(marker.getExtraInfo().getString("id"))) {
                return marker;
            }
        }
        throw new AssertionError();
    }

    /** A packet an approved merchant ("老王烧烤") placed at coords, valid for 7 days. */
    public static RedPacket sendPacket(String coords, String money, int shares) {
        // Each call creates a new sender and merchant, both under the state lock, with ids from
        // state.nextId(), so no two packets share a sender. BigDecimal keeps the money's scale, so
        // "10.00" stays at two decimals.
        State state = backend.state();
        synchronized (state) {
            User sender = state.newUser(newPhone(), "123456");
            Merchant shop = new Merchant();
            shop.id = state.nextId();
            shop.user = sender;
            shop.name = "老王烧烤";
            shop.status = 1;
            state.merchants.add(shop);
            RedPacket packet = new RedPacket();
            packet.id = state.nextId();
            packet.sender = sender;
            packet.money = new BigDecimal(money);
            packet.shares = shares;
            packet.title = "开业大吉";
            packet.cont = "全场八折";
            packet.address = "前门大街1号";
            packet.coords = coords;
            packet.adurl = backend.url().substring("http://".length()) + "privacy_m.html";
            packet.adpic = backend.url() + "Resouce/sys/notice.png";
            packet.addtime = State.now();
            packet.days = 7;
            state.redPackets.add(packet);
            return packet;
        }
    }

    /**
     * Collects the Marker overlays in the map's overlay order and skips polylines and all other
     * overlay types.
     */
    public static List<Marker> markers(MapView map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.getMap().getOverlays()) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** Taps the marker's icon on the map. */
    public static void tap(MapView map, Marker marker) {
        // Projects the marker's map position to screen pixels; the touch lands 5 px above that
        // point, on the drawn icon.
        Point p = map.getMap().getProjection().toScreenLocation(marker.getPosition());
        touch(map, p.x, p.y - 5, p.x, p.y - 5);
    }

    /**
     * Returns the first Polyline among the overlays, or null when no route is drawn.
     */
    static Polyline polyline(MapView map) {
        for (Overlay overlay : map.getMap().getOverlays()) {
            if (overlay instanceof Polyline) {
                return (Polyline) overlay;
            }
        }
        return null;
    }

    /** Clicks the row of the dialog that shows text. */
    private static void clickRow(Dialog dialog, String text) {
        ((View) findText(dialog.getWindow().getDecorView(), text).getParent()).performClick();
        idle();
    }

    /**
     * Depth-first search from root for a TextView whose text equals text exactly, where
     * contentEquals compares characters only. It returns the first match in child order, or null
     * if there is none.
     */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void touchAt(MapView map, float x, float y) {
        touch(map, x, y, x, y);
    }

    static void drag(MapView map, int dy) {
        // The drag starts at the map's centre and moves dy pixels down.
        int x = map.getWidth() / 2;
        int y = map.getHeight() / 2;
        touch(map, x, y, x, y + dy);
    }

    private static void touch(MapView map, float x0, float y0, float x1, float y1) {
        // All events share the down time t and are stamped 20 and 50 ms later, so the map sees a
        // single gesture. When the start equals the end, the MOVE is left out and the gesture
        // reads as a tap.
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        if (x0 != x1 || y0 != y1) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
        // idle runs the map's reaction to the gesture before the caller checks it.
        idle();
    }
}
