package cn.synenor.rrwallet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import backend.Backend;
import backend.Merchant;
import backend.Money;
import backend.State;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.db.GreenDaoManager;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.login.LoginViewModel;
import cn.synenor.rrwallet.modules.usercenter.UserCenterViewModel;
import cn.synenor.rrwallet.util.ActivityTaskManager;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.base.basepedo.service.StepService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.nimlib.NimState;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import rx.Scheduler;
import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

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

    /**
     * Runs the app's work off the main thread (Rx's io and new-thread schedulers, Glide, AsyncTask)
     * as those would, and counts what it has not finished yet.
     */
    private static final class Background extends ThreadPoolExecutor {
        final AtomicInteger unfinished = new AtomicInteger();

        Background() {
            super(0, Integer.MAX_VALUE, 10, TimeUnit.SECONDS, new SynchronousQueue<>(), task -> {
                Thread thread = new Thread(task, "app-background");
                thread.setDaemon(true);
                return thread;
            });
        }

        @Override
        public void execute(Runnable task) {
            unfinished.incrementAndGet();
            try {
                super.execute(() -> {
                    try {
                        task.run();
                    } finally {
                        unfinished.decrementAndGet();
                    }
                });
            } catch (RuntimeException e) {
                unfinished.decrementAndGet();
                throw e;
            }
        }
    }

    /**
     * Robolectric draws each frame at once and moves the clock on by a frame for it, so one idle()
     * plays a running animation to its end, and it makes an endless one two rounds long. Played so,
     * a spinner that should turn until the app's answer stops it (the map's refresh button) ends by
     * itself at once, the clock leaps ahead, and the app's stop finds nothing to stop. Here, while
     * only endless animations run, they are endless again and their frames come as the clock moves
     * on (idleFor), not the other way round; others still play to their end at once.
     */
    private static final class FramesAlongTheClock implements AnimationHandler.AnimationFrameCallbackProvider {
        private static final long FRAME = 50;
        private final AnimationHandler animations;
        private final Choreographer choreographer = Choreographer.getInstance();
        private final Handler main = new Handler(Looper.getMainLooper());

        FramesAlongTheClock(AnimationHandler animations) {
            this.animations = animations;
        }

        @Override
        public void postFrameCallback(Choreographer.FrameCallback frame) {
            if (onlyEndless()) {
                main.postDelayed(() -> frame.doFrame(TimeUnit.MILLISECONDS.toNanos(SystemClock.uptimeMillis())), FRAME);
            } else {
                choreographer.postFrameCallback(frame);
            }
        }

        /** True when animations run and each is endless (made so again). */
        private boolean onlyEndless() {
            try {
                Field running = AnimationHandler.class.getDeclaredField("mAnimationCallbacks");
                running.setAccessible(true);
                Field repeats = ValueAnimator.class.getDeclaredField("mRepeatCount");
                repeats.setAccessible(true);
                boolean any = false;
                for (Object animation : (List<?>) running.get(animations)) {
                    if (animation == null) {
                        continue;
                    }
                    if (!(animation instanceof ValueAnimator)
                            || shadowOf((ValueAnimator) animation).getActualRepeatCount() != ValueAnimator.INFINITE) {
                        return false;
                    }
                    repeats.setInt(animation, ValueAnimator.INFINITE);
                    any = true;
                }
                return any;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void postCommitCallback(Runnable runnable) {
            choreographer.postCallback(Choreographer.CALLBACK_COMMIT, runnable, null);
        }

        @Override
        public long getFrameTime() {
            return SystemClock.uptimeMillis();
        }

        @Override
        public long getFrameDelay() {
            return Choreographer.getFrameDelay();
        }

        @Override
        public void setFrameDelay(long delay) {
            Choreographer.setFrameDelay(delay);
        }
    }

    private static final Background background = new Background();
    private static final Scheduler backgroundScheduler = Schedulers.from(background);

    /** What crashed on the main thread where RxJava hands it to the thread's handler instead of throwing. */
    private static Throwable uncaught;

    @Before
    public void resetProcess() throws Exception {
        uncaught = null;
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught = e);
        System.setProperty("rrwallet.location", HERE);
        System.clearProperty("rrwallet.photo");
        System.clearProperty("rrwallet.wechat");
        System.clearProperty("rrwallet.qq");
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
        // The app's spinners turn until the app stops them, along the clock, as on a device.
        AnimationHandler.getInstance().setProvider(new FramesAlongTheClock(AnimationHandler.getInstance()));
        // Work off the main thread is counted, so that each test can end only when its work has.
        RxJavaHooks.setOnIOScheduler(scheduler -> backgroundScheduler);
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> backgroundScheduler);
        ShadowPausedAsyncTask.overrideExecutor(background);
        if (!Glide.isSetup()) {
            Glide.setup(new GlideBuilder(app).setDiskCacheService(background).setResizeService(background));
        }
        // The IM stand-in keeps its accounts (its cloud) but not the screens that observed it.
        NimState.statusObservers.clear();
        NimState.systemUnreadObservers.clear();
        NimState.changeListeners.clear();
        // A fresh EventBus: screens of earlier tests (never destroyed) stay registered with the old one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Robolectric answers bindService with no service: hand it the pedometer the map binds to.
        StepService steps = Robolectric.setupService(StepService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, StepService.class),
                new ComponentName(app, StepService.class), steps.onBind(null));
    }

    /**
     * Lets the work the test set going end (requests, image loads, their answers on the main
     * thread): left running, it would land in the next test, among its screens and dialogs.
     */
    @After
    public void endTheTestsWork() {
        settle();
        if (uncaught != null) {
            throw new AssertionError("the app crashed", uncaught);
        }
    }

    /** Runs the main looper until the requests and loads the app has set going have ended and been answered. */
    public static void settle() {
        waitUntil("the app's requests and loads end", AppTest::nothingRunning);
    }

    /** True when no work is left off the main thread and none is due on it (the test runs on it). */
    private static boolean nothingRunning() {
        try {
            // The image stand-in's loader is one thread: a no-op queued now runs after all before it.
            Fresco.getImagePipelineFactory().getExecutor().submit(() -> { }).get();
            Field field = OkHttpClientManager.class.getDeclaredField("client");
            field.setAccessible(true);
            Dispatcher http = ((OkHttpClient) field.get(OkHttpClientManager.getInstance())).dispatcher();
            // An asynchronous call counts until its callback has posted the answer to the main thread.
            return background.unfinished.get() == 0 && http.runningCallsCount() + http.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
        } catch (InterruptedException | ExecutionException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The pay password of the users that signInWithPin makes. */
    protected static final String PIN = "135790";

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

    /** Signs in a new user who has the pay password PIN and the given balance. */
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

    /** Makes the phone's user an approved merchant at the server. */
    protected static Merchant merchant(String phone) {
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
            return merchant;
        }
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

    /** Opens the dashboard, with the services it starts running as Android runs them, once it has loaded. */
    protected DashboardActivity openDashboard() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        startServices();
        settle();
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

    /** The shown TextView under root whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text under root, or the nearest ancestor that takes the click. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The first view of that type under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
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

    /** The text view (or field) of that hint under root, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends TextView> T byHint(View root, String hint) {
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
