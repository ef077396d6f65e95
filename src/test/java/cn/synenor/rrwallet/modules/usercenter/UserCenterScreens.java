package cn.synenor.rrwallet.modules.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reaching the user centre's screens the way a person does: shared steps of the area's tests. */
public abstract class UserCenterScreens extends AppTest {

    /** The signed-in dashboard (its services running) with the user centre tab chosen, once loaded. */
    protected DashboardActivity openUserCentre() {
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        controllers.put(dashboard.get(), dashboard);
        startServices();
        ((RadioButton) dashboard.get().findViewById(R.id.rbtn_usercenter)).performClick();
        settle();
        return dashboard.get();
    }

    protected static void tapRow(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tapRow(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Starts, as Android would, the screen that from asked for last, checking that it is screen. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Back on a screen opened by next or openUserCentre, after the screen above it closed. */
    protected static void resume(Activity activity) {
        controllers.get(activity).pause().resume();
        idle();
    }

    private static Dialog seenDialog;
    private static int seenToasts;

    @Before
    public void forgetDialogsAndToasts() {
        controllers.clear();
        seenDialog = null;
        seenToasts = 0;
    }

    /** The message of the next message dialog, once it shows. */
    protected static String dialogMessage() {
        waitUntil("a message dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog != seenDialog && dialog.isShowing() && dialog.findViewById(android.R.id.message) != null;
        });
        seenDialog = ShadowDialog.getLatestDialog();
        return ((TextView) seenDialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The text of the next toast, once it shows. */
    protected static String toast() {
        waitUntil("a toast", () -> ShadowToast.shownToastCount() > seenToasts);
        seenToasts = ShadowToast.shownToastCount();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

}
