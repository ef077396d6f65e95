package cn.synenor.rrwallet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import backend.Backend;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.db.GreenDaoManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.login.LoginViewModel;
import cn.synenor.rrwallet.modules.usercenter.UserCenterViewModel;
import cn.synenor.rrwallet.util.ActivityTaskManager;

import com.base.basepedo.service.StepService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Subscription;

/**
 * Base of the app's tests: one stand-in backend for the whole run, the app pointed at it, and the
 * app's process-wide singletons cleared before each test (Robolectric gives every test a new
 * Application, but keeps static fields).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /** The fix every test starts at (lng,lat), Tian'anmen. */
    public static final String HERE = "116.397,39.909";
    protected static final Backend backend = Backend.start(0);
    private static int nextPhone = 0;

    static {
        System.setProperty("rrwallet.server", backend.url());
    }

    protected Application app;

    @Before
    public void resetProcess() throws Exception {
        System.setProperty("rrwallet.location", HERE);
        System.clearProperty("rrwallet.photo");
        app = RuntimeEnvironment.getApplication();
        for (Class<?> c : new Class<?>[]{
                cn.synenor.rrwallet.modules.map.MapFragment.class,
                cn.synenor.rrwallet.modules.discovery.DiscoveryFragment.class,
                cn.synenor.rrwallet.modules.friend.ChatFragment.class,
                cn.synenor.rrwallet.modules.announcement.AnnouncementFragment.class,
                cn.synenor.rrwallet.modules.usercenter.UserCenterFragment.class,
                cn.synenor.rrwallet.Donation.DonationFragment.class,
                cn.synenor.rrwallet.fragments.MyFragment.class,
                cn.synenor.rrwallet.fragments.CrowdfundingFragment.class,
                GreenDaoManager.class,
                ActivityTaskManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // Robolectric ends an endless animator after two rounds; scaled up, the app's spinners turn
        // until the app stops them, as on a device.
        Method scale = ValueAnimator.class.getDeclaredMethod("setDurationScale", float.class);
        scale.setAccessible(true);
        scale.invoke(null, 1000f);
        // A fresh EventBus: screens of earlier tests (never destroyed) stay registered with the old one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Robolectric answers bindService with no service: hand it the pedometer the map binds to.
        StepService steps = Robolectric.setupService(StepService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, StepService.class),
                new ComponentName(app, StepService.class), steps.onBind(null));
    }

    /** A phone number no earlier test has used. */
    protected static synchronized String newPhone() {
        return String.format("139%08d", ++nextPhone);
    }

    /** Registers a user at the backend and signs in as the app's login screen does. */
    protected static String signIn() {
        String phone = newPhone();
        backend.addUser(phone, "123456");
        signIn(phone, "123456");
        return phone;
    }

    protected static void signIn(String phone, String password) {
        LoginViewModel login = new LoginViewModel();
        login.setAccountNum(phone);
        login.setAccountPwd(password);
        Listener signedIn = new Listener();
        login.login(signedIn);
        signedIn.await();
        Listener userInfo = new Listener();
        new UserCenterViewModel().getUserInfo(userInfo);
        userInfo.await();
    }

    /** Signs in and opens the dashboard, with the services it starts running as Android runs them. */
    protected DashboardActivity openDashboard() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        startServices();
        idle();
        return dashboard;
    }

    /** Creates and starts the services the app asked Android to start (Robolectric only records them). */
    protected void startServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(service, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until cond holds (requests run on their own threads), or fails. */
    public static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data binding of a BaseFragment screen. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(Fragment fragment) {
        try {
            Field field = BaseFragment.class.getDeclaredField("bindingView");
            field.setAccessible(true);
            return (T) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The single fragment a BaseActivity screen shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragmentOf(FragmentActivity activity) {
        idle();
        return (T) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The first shown clickable TextView (or Button) of that text under root, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends TextView> T withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()
                && (root.hasOnClickListeners() || root.isClickable())) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types text into a field one key at a time, as a person does. */
    public static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
        idle();
    }

    /** Clicks the shown view of that text in the activity's window. */
    public static void clickText(Activity activity, String text) {
        TextView view = withText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no view shows " + text);
        }
        view.performClick();
        idle();
    }

    /** The activity the given one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A RequestImpl that remembers its answer; await() fails on a failure answer. */
    public static class Listener implements RequestImpl {
        public final AtomicReference<Object> success = new AtomicReference<>();
        public final AtomicReference<Object> failure = new AtomicReference<>();
        private volatile boolean done;

        @Override
        public void loadSuccess(Object object) {
            success.set(object);
            done = true;
        }

        @Override
        public void loadFailed(Object object) {
            failure.set(object);
            done = true;
        }

        @Override
        public void addSubscription(Subscription s) {
        }

        public Object await() {
            waitUntil("an answer", () -> done);
            if (failure.get() != null) {
                fail("request failed: " + failure.get());
            }
            return success.get();
        }
    }
}
