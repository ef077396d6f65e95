package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Merchant;
import backend.Money;
import backend.Png;
import backend.State;
import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Helpers of the merchant screens' tests: a merchant account, photos, fields by hint, list rows. */
public abstract class MerchantCase extends AppTest {
    protected static final String PIN = "135790";

    /** Signs in a user who has a pay password and the given balance. */
    protected static String signInWithPin(String balance) {
        String phone = newPhone();
        backend.addUser(phone, "123456");
        synchronized (backend.state()) {
            backend.user(phone).payPassword = PIN;
            backend.user(phone).balance = Money.of(new BigDecimal(balance));
        }
        signIn(phone, "123456");
        return phone;
    }

    /** A signed-in user whose merchant application the server has approved. */
    protected static String signInAsMerchant(String balance) {
        String phone = signInWithPin(balance);
        State state = backend.state();
        synchronized (state) {
            Merchant merchant = new Merchant();
            merchant.id = state.nextId();
            merchant.user = backend.user(phone);
            merchant.name = "老王面馆";
            merchant.phone = phone;
            merchant.address = "王府井大街1号";
            merchant.own = "王五";
            merchant.status = 1;
            state.merchants.add(merchant);
        }
        return phone;
    }

    /** Makes the picture the gallery stand-in hands over a small PNG file. */
    protected static void pickablePhoto() {
        try {
            File file = File.createTempFile("photo", ".png");
            file.deleteOnExit();
            Files.write(file.toPath(), Png.solid(32, 0x3366cc));
            System.setProperty("rrwallet.photo", file.getPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity the given one started last, checking its class. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        if (intent == null) {
            fail("nothing started from " + from.getClass().getSimpleName());
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** The shown text view (or field) of that hint under root, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends TextView> T byHint(View root, String hint) {
        if (root instanceof TextView && ((TextView) root).getHint() != null
                && hint.contentEquals(((TextView) root).getHint())) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = byHint(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown text view under root reads text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view of that type under root, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view at that position of a list, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger held on the view past the long-press time, then lifted. */
    protected static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** The dashboard, once loaded, kept with its controller so it can be resumed when a screen over it closes. */
    protected ActivityController<DashboardActivity> dashboard() {
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        startServices();
        settle();
        return controller;
    }

    protected static void tab(Activity dashboard, int id) {
        ((RadioButton) dashboard.findViewById(id)).performClick();
        idle();
    }
}
