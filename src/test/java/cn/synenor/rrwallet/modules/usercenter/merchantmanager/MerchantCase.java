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
import android.widget.RadioButton;

import backend.Png;
import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Helpers of the merchant screens' tests: a merchant account, photos, fields by hint, list rows. */
public abstract class MerchantCase extends AppTest {
    /** A signed-in user whose merchant application the server has approved. */
    protected static String signInAsMerchant(String balance) {
        String phone = signInWithPin(balance);
        merchant(phone);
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

    /** Whether a shown text view under root reads text. */
    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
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
