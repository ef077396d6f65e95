/*
 * Walks the account-security screens as a user would and checks each outcome twice: on screen,
 * through toasts, dialog messages and whether the screen finishes, and in the backend's stored
 * user or the local user table. Every test reaches the screen the same way, from the user centre
 * through settings, and the helpers below fill and submit the form of AuthPhoneActivity, which all
 * the phone and password flows share. The flows covered are binding a phone to an account made by
 * WeChat sign-in, changing the password with the old one or with an SMS code, a register mode
 * reached only by intent, and binding or failing to bind WeChat and QQ.
 */
package cn.synenor.rrwallet.modules.usercenter.accountsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.databinding.FragmentAuthPhoneBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.login.LoginViewModel;
import cn.synenor.rrwallet.modules.usercenter.SettingActivity;
import cn.synenor.rrwallet.modules.usercenter.UserCenterFragment;
import cn.synenor.rrwallet.modules.usercenter.UserCenterScreens;
import cn.synenor.rrwallet.modules.usercenter.UserCenterViewModel;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Account security: binding a phone, changing the login password, AuthPhone's register mode, WeChat / QQ. */
public class AccountSecurityTest extends UserCenterScreens {

    /** From the user centre: settings, then account security. */
    private AccountSecurityActivity openSecurity() {
        // The chain must run in this order, since each next call is given the screen the previous
        // tap was made on.
        DashboardActivity dashboard = openUserCentre();
        binding(UserCenterFragment.newInstance()).getRoot().findViewById(R.id.img_setting).performClick();
        SettingActivity settings = next(dashboard, SettingActivity.class);
        tapRow(settings, "账号与安全");
        return next(settings, AccountSecurityActivity.class);
    }

    /**
     * The form is the data binding of the fragment that AuthPhoneActivity hosts; the same binding
     * serves every mode these tests open that screen in: bind, change, reset and register.
     */
    private static FragmentAuthPhoneBinding form(AuthPhoneActivity screen) {
        return binding(fragmentOf(screen));
    }

    private static void passwords(FragmentAuthPhoneBinding form, String password) {
        // Both fields get the same value so the pair matches; idle() then runs so that whatever
        // the text changes set off has run before the caller checks or taps the submit button.
        form.edtPwd.setText(password);
        form.edtPwdAgain.setText(password);
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aWechatUserBindsAPhoneWithTheSmsCode() {
        // An account made by a WeChat sign-in has no phone.
        String openid = "wx" + newPhone();
        // Sign-in and user info are both asynchronous, so each listener is awaited before the next
        // step; the user info is loaded before the screen opens, and the phone row is then
        // expected to read as unbound.
        Listener signedIn = new Listener();
        new LoginViewModel().thirdLogin("2", openid, "微信用户", "", signedIn);
        signedIn.await();
        Listener info = new Listener();
        new UserCenterViewModel().getUserInfo(info);
        info.await();
        AccountSecurityActivity security = openSecurity();
        tapRow(security, "未绑定，去绑定");
        AuthPhoneActivity screen = next(security, AuthPhoneActivity.class);
        FragmentAuthPhoneBinding form = form(screen);
        String phone = newPhone();
        type(form.edtPhone, phone);
        form.btnSendVerifyCode.performClick();
        assertEquals("验证码已发送", toast());
        String code = backend.lastSmsCode(phone);

        EditText codeField = screen.findViewById(R.id.edt_verify_code);
        // Any code but the sent one: if the sent code is 0000 the test types 1111, otherwise 0000,
        // so a sent 4821 gets 0000 and the server must refuse it.
        type(codeField, code.equals("0000") ? "1111" : "0000");
        passwords(form, "secret1");
        // The button is enabled by the filled form alone; only the server checks the code, and its
        // refusal leaves no user with that phone.
        assertTrue(form.btnModify.isEnabled());
        form.btnModify.performClick();
        assertEquals("验证码错误", toast());
        assertNull(backend.user(phone));

        // setText replaces the wrong code, while the passwords typed earlier stay in the form.
        codeField.setText(code);
        form.btnModify.performClick();
        assertEquals("手机号绑定成功", dialogMessage());
        confirm();
        assertTrue(screen.isFinishing());
        // After binding, the backend user found by the phone holds both the WeChat openid and the
        // new password, and the local user row for the signed-in id carries the phone.
        assertEquals(openid, backend.user(phone).wechat);
        assertEquals("secret1", backend.user(phone).password);
        assertEquals(phone, UserInfoDao.getData(SharePreferUtil.getUserId()).getPhone());
        // The security screen is resumed before its phone row is expected to show the bound state.
        resume(security);
        assertEquals("已绑定", ((TextView) security.findViewById(R.id.txt_phoneauth)).getText().toString());
        // Signing in by phone and password gives the backend record's id, so the WeChat account
        // and the phone are one user.
        signIn(phone, "secret1");
        assertEquals(String.valueOf(backend.user(phone).id), SharePreferUtil.getUserId());
    }

    @Test
    public void theLoginPasswordChangesWithTheOldOneOrBySms() {
        // signIn leaves a phone user whose backend password is 123456, as asserted below; for such
        // a user the phone row is disabled.
        String phone = signIn();
        AccountSecurityActivity security = openSecurity();
        assertFalse(security.findViewById(R.id.rlayout_phoneauth).isEnabled());

        tapRow(security, "修改登录密码");
        // The row opens a choice dialog, and this option leads to the old-password form.
        tapRow(ShadowDialog.getLatestDialog(), "通过原密码修改");
        AuthPhoneActivity screen = next(security, AuthPhoneActivity.class);
        FragmentAuthPhoneBinding form = form(screen);
        // A wrong old password is refused and leaves the stored password unchanged.
        type(form.edtOldpwd, "654321");
        passwords(form, "abcdef");
        form.btnModify.performClick();
        assertEquals("原密码错误", toast());
        assertEquals("123456", backend.user(phone).password);
        form.edtOldpwd.setText("123456");
        form.btnModify.performClick();
        assertEquals("密码修改成功", dialogMessage());
        confirm();
        assertEquals("abcdef", backend.user(phone).password);

        // The SMS path opens the same screen with the signed-in phone filled in and locked, so the
        // code can only go to that number.
        tapRow(security, "修改登录密码");
        tapRow(ShadowDialog.getLatestDialog(), "通过短信验证码修改");
        screen = next(security, AuthPhoneActivity.class);
        form = form(screen);
        assertEquals(phone, form.edtPhone.getText().toString());
        assertFalse(form.edtPhone.isEnabled());
        form.btnSendVerifyCode.performClick();
        assertEquals("验证码已发送", toast());
        type(screen.findViewById(R.id.edt_verify_code), backend.lastSmsCode(phone));
        passwords(form, "qwerty");
        form.btnModify.performClick();
        // No confirm here: the stored password is checked while the success dialog is still open.
        assertEquals("密码重置成功", dialogMessage());
        assertEquals("qwerty", backend.user(phone).password);
    }

    @Test
    public void registerModeRegistersWithTheSmsCode() {
        // No screen passes 4; Android can start it so.
        AuthPhoneActivity screen = Robolectric.buildActivity(AuthPhoneActivity.class,
                new Intent(app, AuthPhoneActivity.class).putExtra("type", 4)).setup().get();
        // The type extra of 4 puts the screen in register mode, which shows in the button's label.
        FragmentAuthPhoneBinding form = form(screen);
        assertEquals("注册", form.btnModify.getText().toString());
        String phone = newPhone();
        type(form.edtPhone, phone);
        form.btnSendVerifyCode.performClick();
        // Here the test waits until the backend has recorded a code for the phone instead of
        // checking the toast.
        waitUntil("the code is sent", () -> backend.lastSmsCode(phone) != null);
        type(screen.findViewById(R.id.edt_verify_code), backend.lastSmsCode(phone));
        passwords(form, "secret1");
        form.btnModify.performClick();
        assertEquals("注册成功", dialogMessage());
        confirm();
        assertTrue(screen.isFinishing());
        assertEquals("secret1", backend.user(phone).password);
    }

    @Test
    public void wechatAndQqBindToThePhoneUser() {
        String phone = signIn();
        // Each property holds an id and a display name separated by a comma; both are set before
        // the screens open, while the next test sets neither and expects error toasts.
        System.setProperty("rrwallet.wechat", "wx" + phone + ",微信用户");
        System.setProperty("rrwallet.qq", "qq" + phone + ",QQ用户");
        AccountSecurityActivity security = openSecurity();
        tapRow(security, "第三方账号绑定");
        SocialAccountActivity social = next(security, SocialAccountActivity.class);
        tapRow(social, "微信");
        // The WeChat row only starts an intent, and building WXEntryActivity from that intent is
        // what brings the answer back; the QQ row answers on its own tap.
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted(social)).setup();
        assertEquals("绑定成功", dialogMessage());
        confirm();
        tapRow(social, "QQ");
        assertEquals("绑定成功", dialogMessage());
        // Each binding stores its id on the phone user in the backend.
        assertEquals("wx" + phone, backend.user(phone).wechat);
        assertEquals("qq" + phone, backend.user(phone).qq);
    }

    @Test
    public void wechatAndQqBindingSayWhyTheyCannot() {
        // With no sign-in properties set by this test, WeChat reports its own error, QQ a network
        // error, and the user's WeChat and QQ fields stay empty strings.
        String phone = signIn();
        AccountSecurityActivity security = openSecurity();
        tapRow(security, "第三方账号绑定");
        SocialAccountActivity social = next(security, SocialAccountActivity.class);
        tapRow(social, "微信");
        assertEquals(social.getString(R.string.system_wechat_error), toast());
        tapRow(social, "QQ");
        assertEquals(social.getString(R.string.system_network_error), toast());
        assertEquals("", backend.user(phone).wechat);
        assertEquals("", backend.user(phone).qq);
    }
}
