package cn.synenor.rrwallet.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Merchant;
import backend.Money;
import backend.Png;
import backend.State;
import backend.Ware;
import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.eventbus.LocateListener;
import cn.synenor.rrwallet.modules.map.searchlocate.SearchLocateActivity;
import cn.synenor.rrwallet.services.LocateService;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

/** Helpers of the older coupon and merchant screens' tests (old2). */
public abstract class Old2Case extends AppTest {
    /** A coupon of that merchant here, on sale until the day after tomorrow. */
    static Ware ware(Merchant merchant, int type, String price, int up, int one) {
        State state = backend.state();
        synchronized (state) {
            Ware ware = new Ware();
            ware.id = state.nextId();
            ware.merchant = merchant;
            ware.name = "满30减" + price;
            ware.info = "全场通用";
            ware.type = type;
            ware.price = Money.of(new BigDecimal(price));
            ware.up = up;
            ware.remain = up;
            ware.one = one;
            ware.endtime = State.now() + 2 * 86400;
            ware.addtime = State.now();
            ware.coords = HERE;
            ware.couponAddress = "王府井大街1号";
            state.wares.add(ware);
            return ware;
        }
    }

    static String balance(String phone) {
        return backend.balance(phone).setScale(2).toPlainString();
    }

    /** Makes the gallery stand-in hand over a small PNG. */
    static void pickablePhoto() {
        try {
            File file = File.createTempFile("photo", ".png");
            file.deleteOnExit();
            Files.write(file.toPath(), Png.solid(32, 0x3366cc));
            System.setProperty("rrwallet.photo", file.getPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the given one started last (for a result or not). */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void giveBack(Activity from, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(from).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** Opens the place picker the screen started, confirms the place it shows, and hands it back. */
    static void pickPlace(Activity from) {
        // The picker starts at the fix of the app's location service (the dashboard runs it).
        ServiceController<LocateService> locating = Robolectric.buildService(LocateService.class).create().startCommand(0, 1);
        waitUntil("a fix", () -> EventBus.getDefault().getStickyEvent(LocateListener.class) != null);
        Activity picker = follow(from, SearchLocateActivity.class);
        clickText(picker, "确定");
        giveBack(from, picker);
        locating.destroy();
    }

    /** The title bar's text button (Util.addEnt). */
    static void titleButton(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.title_view);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list's position of the row with that id, or -1. */
    static int rowOf(Activity activity, long id) {
        ListView list = activity.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().isEnabled(i) && list.getAdapter().getItemId(i) == id) {
                return i;
            }
        }
        return -1;
    }

    static void clickRow(Activity activity, long id) {
        ListView list = activity.findViewById(R.id.list_view);
        int position = rowOf(activity, id);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, id);
        idle();
    }

    /** Taps the PIN boxes and then the digits on the sheet's keyboard. */
    static void enterPin(Activity pay, String pin) {
        pay.findViewById(R.id.keyEditView).performClick();
        ViewGroup keyboard = pay.findViewById(R.id.virtualKeyboardView);
        AdapterView<?> keys = (AdapterView<?>) keyboard.getChildAt(1);
        for (char c : pin.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        idle();
    }
}
