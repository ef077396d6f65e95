/*
 * Tests the login flows against the backend: phone and password sign-in, registration with an SMS
 * code, password reset, the two social buttons, session expiry, the protocol link and the password
 * eye. openLogin builds a fresh LoginActivity and stores it and its binding in the fields;
 * typeAndSignIn fills both fields and clicks, so openLogin must run first. Success is judged by
 * what SharePreferUtil and UserInfoDao hold afterwards and by which activity starts next.
 */
package cn.synenor.rrwallet.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.ForgetActivity;
import cn.synenor.rrwallet.activities.RegisterActivity;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.databinding.FragmentLoginBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.usercenter.UserCenterViewModel;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Signing in, registering, resetting the password, the social buttons and session expiry. */
public class SignInTest extends AppTest {
    /**
     * Set by openLogin; each call replaces both, so later steps act on the newest login screen.
     */
    private LoginActivity activity;
    private FragmentLoginBinding screen;

    private void openLogin() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen = binding(fragmentOf(activity));
    }

    private void typeAndSignIn(String phone, String password) {
        screen.phone.setText(phone);
        screen.edtPwd.setText(password);
        // idle lets the field changes be handled before the click.
        idle();
        screen.emailSignInButton.performClick();
    }

    /**
     * After a good sign-in, the stored token, user id, invite code and IM account all match the
     * backend's record, the phone is saved in the local user table, and the login screen finishes.
     */
    @Test
    public void signInStoresTheSessionAndOpensTheDashboard() {
        String phone = newPhone();
        backend.addUser(phone, "secret1");
        openLogin();
        typeAndSignIn(phone, "secret1");
        waitUntil("the dashboard starts", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = nextStarted(activity);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // lastToken is the token the backend issued most recently, which must be the one the app
        // stored.
        assertEquals(backend.state().lastToken, SharePreferUtil.getToken());
        assertEquals(String.valueOf(backend.user(phone).id), SharePreferUtil.getUserId());
        assertEquals(backend.user(phone).inviteCode, SharePreferUtil.getInvitationCode());
        assertEquals(backend.user(phone).imAccount, SharePreferUtil.getNetEaseId());
        assertEquals(phone, UserInfoDao.getData(SharePreferUtil.getUserId()).getPhone());
        assertTrue(activity.isFinishing());
    }

    /**
     * A wrong password stores no token, starts nothing and keeps the login screen open; the toast
     * shows the server's own message.
     */
    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String phone = newPhone();
        backend.addUser(phone, "secret1");
        openLogin();
        typeAndSignIn(phone, "wrong11");
        waitUntil("a message", () -> ShadowToast.getLatestToast() != null);

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(SharePreferUtil.getToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /**
     * A wrong SMS code is refused and creates no user. The right code finishes the form with
     * RESULT_OK and the phone in its result, and then that phone and password sign in.
     */
    @Test
    public void registerWithTheSmsCodeThenSignIn() {
        openLogin();
        screen.txtRegister.performClick();
        Intent register = nextStarted(activity);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());

        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        String phone = newPhone();
        ((EditText) form.findViewById(R.id.register_phone)).setText(phone);
        form.findViewById(R.id.getcode).performClick();
        waitUntil("the code is sent", () -> backend.lastSmsCode(phone) != null);
        String code = backend.lastSmsCode(phone);
        // The wrong code can never equal the real one: "2222" when the code is "1111", "1111"
        // otherwise.
        String wrong = code.equals("1111") ? "2222" : "1111";

        ((EditText) form.findViewById(R.id.register_code)).setText(wrong);
        EditText password = form.findViewById(R.id.register_password);
        type(password, "secre1");
        // Inserting "t" at index 5 turns "secre1" into "secret1", so the field is edited in the
        // middle as well as at the end.
        password.getText().insert(5, "t");
        assertEquals("secret1", password.getText().toString());
        clickText(form, form.getString(R.string.register));
        waitUntil("a refusal", () -> ShadowToast.getLatestToast() != null);
        assertFalse(form.isFinishing());
        // backend.user gives null for a phone with no account, which shows that the refusal
        // created none.
        assertNull(backend.user(phone));

        ((EditText) form.findViewById(R.id.register_code)).setText(code);
        clickText(form, form.getString(R.string.register));
        waitUntil("the form closes", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(phone, shadowOf(form).getResultIntent().getStringExtra("phone"));

        typeAndSignIn(phone, "secret1");
        // Sign-in goes through the first login screen, still held in activity; the wait ends once
        // a token is stored and that screen finishes.
        waitUntil("the dashboard starts", () -> SharePreferUtil.getToken() != null && activity.isFinishing());
    }

    /**
     * The reset form sends a code to an existing phone and takes the code, a new password and its
     * repeat; the backend then holds the new password, and the new password signs in.
     */
    @Test
    public void resetThePasswordThenSignInWithTheNewOne() {
        String phone = newPhone();
        backend.addUser(phone, "oldpass1");
        openLogin();
        screen.txtReset.performClick();
        Intent reset = nextStarted(activity);
        assertEquals(ForgetActivity.class.getName(), reset.getComponent().getClassName());

        ForgetActivity form = Robolectric.buildActivity(ForgetActivity.class, reset).setup().get();
        ((EditText) form.findViewById(R.id.forget_phone)).setText(phone);
        form.findViewById(R.id.forget_getcode).performClick();
        waitUntil("the code is sent", () -> backend.lastSmsCode(phone) != null);
        ((EditText) form.findViewById(R.id.forget_code)).setText(backend.lastSmsCode(phone));
        EditText password = form.findViewById(R.id.forget_password);
        type(password, "newpas1");
        // Inserting "s" at index 6 turns "newpas1" into "newpass1", which must match the repeat
        // field.
        password.getText().insert(6, "s");
        assertEquals("newpass1", password.getText().toString());
        ((EditText) form.findViewById(R.id.forget_password2)).setText("newpass1");
        clickText(form, "确定");
        waitUntil("the form closes", form::isFinishing);
        assertEquals("newpass1", backend.user(phone).password);

        typeAndSignIn(phone, "newpass1");
        waitUntil("signed in", () -> SharePreferUtil.getToken() != null && activity.isFinishing());
    }

    /**
     * With the social apps absent, ibtnWechatLogin shows system_wechat_error at once, ibtnQqLogin
     * ends with system_network_error, and no token is stored.
     */
    @Test
    public void socialSignInSaysWhenTheAppIsMissing() {
        openLogin();
        screen.ibtnWechatLogin.performClick();
        idle();
        assertEquals(activity.getString(R.string.system_wechat_error), ShadowToast.getTextOfLatestToast());

        screen.ibtnQqLogin.performClick();
        waitUntil("the QQ answer", () -> activity.getString(R.string.system_network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SharePreferUtil.getToken());
    }

    /**
     * The system properties rrwallet.wechat and rrwallet.qq give, as "id,name", the account that
     * each social sign-in reports. Two rounds must give the same user id per button, so the second
     * round reuses the user of the first.
     */
    @Test
    public void wechatAndQqSignInAsTheAccountsTheirAppsHold() {
        String wechat = "wx" + newPhone();
        String qq = "qq" + newPhone();
        System.setProperty("rrwallet.wechat", wechat + ",微信用户");
        System.setProperty("rrwallet.qq", qq + ",QQ用户");
        // Round r stores the first button's id at index r and the second button's id at index 2 +
        // r, so index 0 must equal 1 and index 2 must equal 3.
        String[] users = new String[4];
        for (int round = 0; round < 2; round++) {
            openLogin();
            screen.ibtnWechatLogin.performClick();
            idle();
            Intent answer = nextStarted(activity);
            assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
            // The first button only starts WXEntryActivity; building that activity from the
            // started intent completes the sign-in and finishes both screens.
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
            waitUntil("the dashboard starts", activity::isFinishing);
            assertTrue(entry.isFinishing());
            assertEquals(DashboardActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
            assertEquals("微信用户", UserInfoDao.getData(SharePreferUtil.getUserId()).getUser());
            users[round] = SharePreferUtil.getUserId();

            openLogin();
            screen.ibtnQqLogin.performClick();
            waitUntil("the dashboard starts", activity::isFinishing);
            assertEquals("QQ用户", UserInfoDao.getData(SharePreferUtil.getUserId()).getUser());
            users[2 + round] = SharePreferUtil.getUserId();
        }
        assertEquals(users[0], users[1]);
        assertEquals(users[2], users[3]);
        assertEquals(String.valueOf(backend.state().userByOpenid("2", wechat).id), users[0]);
        assertEquals(String.valueOf(backend.state().userByOpenid("1", qq).id), users[2]);
        assertEquals(backend.url() + "Resouce/userPhoto/wx/" + wechat + "/96", backend.state().userByOpenid("2", wechat).photo);
    }

    /**
     * Clearing all backend sessions makes the next request fail. The app then drops the stored
     * token and user id, finishes the dashboard and starts LoginActivity.
     */
    @Test
    public void anExpiredSessionLeadsBackToLogin() {
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        synchronized (backend.state()) {
            backend.state().sessions.clear();
        }
        Listener listener = new Listener();
        new UserCenterViewModel().getUserInfo(listener);
        waitUntil("the answer", () -> listener.failure.get() != null);
        // idle after the failure lets the sign-out and the new activity start run on the main
        // looper.
        idle();

        assertNull(SharePreferUtil.getToken());
        assertNull(SharePreferUtil.getUserId());
        assertTrue(dashboard.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }

    /**
     * The protocol text opens WebActivity on the privacy page; the eye icon switches the password
     * field to the visible variation and then back to the masked one.
     */
    @Test
    public void protocolLinkAndPasswordEye() {
        openLogin();
        screen.txtProtocol.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.wallet-api.example/privacy_m.html", web.getDataString());

        int masked = screen.edtPwd.getInputType();
        screen.imgWatchPwd.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, screen.edtPwd.getInputType());
        screen.imgWatchPwd.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, screen.edtPwd.getInputType());
        assertNotNull(masked);
    }
}
