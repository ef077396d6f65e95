/*
 * Robolectric tests of the settings screen opened from the user-centre tab. They cover its version
 * labels and the rows it leads to, logging out, setting, changing and resetting the pay password
 * through the PIN dialog, and the black list showing names the server keeps. Navigation comes from
 * UserCenterScreens (openUserCentre, next, tapRow), and its dialogMessage and toast read only a
 * dialog or toast that has not been read before. The local helpers wait for the PIN dialog to be
 * showing before they read its title or type into it.
 */
package cn.synenor.rrwallet.modules.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.login.LoginActivity;
import cn.synenor.rrwallet.modules.usercenter.accountsecurity.AccountSecurityActivity;
import cn.synenor.rrwallet.modules.usercenter.blacklist.BlackListActivity;
import cn.synenor.rrwallet.modules.usercenter.personalinfo.PersonalInfoActivity;
import cn.synenor.rrwallet.modules.usercenter.personalinfo.PersonalInfoViewModel;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserProfileActivity;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.google.zxing.client.android.Intents;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings: its rows, logging out, the pay password and the black list. */
public class SettingTest extends UserCenterScreens {

    private SettingActivity openSettings(DashboardActivity dashboard) {
        // Clicking the settings image on the tab's binding starts SettingActivity, and next builds
        // that screen after checking the started class.
        binding(UserCenterFragment.newInstance()).getRoot().findViewById(R.id.img_setting).performClick();
        return next(dashboard, SettingActivity.class);
    }

    @Test
    public void rowsLeadOnAndLogOutEndsAtTheLoginScreen() {
        signIn();
        DashboardActivity dashboard = openUserCentre();
        SettingActivity settings = openSettings(dashboard);
        assertEquals("当前版本 2.0.0", ((TextView) settings.findViewById(R.id.txt_versionnum)).getText().toString());
        // The server's latest version is this one.
        assertEquals("已是最新版本", ((TextView) settings.findViewById(R.id.txt_updatehint)).getText().toString());
        // The update row is disabled while the installed version is the latest.
        assertFalse(settings.findViewById(R.id.rlayout_update).isEnabled());

        tapRow(settings, "个人资料");
        next(settings, PersonalInfoActivity.class);
        tapRow(settings, "账号与安全");
        next(settings, AccountSecurityActivity.class);
        tapRow(settings, "黑名单");
        next(settings, BlackListActivity.class);

        tapRow(settings, "退出登录");
        // Logging out clears the stored token, finishes both the settings screen and the
        // dashboard, and starts the login screen.
        assertNull(SharePreferUtil.getToken());
        assertTrue(settings.isFinishing());
        assertTrue(dashboard.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void payPasswordIsSetChangedWithTheOldOneAndResetBySms() {
        String phone = signIn();
        SettingActivity settings = openSettings(openUserCentre());

        tapRow(settings, "支付密码");
        // No pay password exists yet, so the first tap asks for a new one directly.
        assertEquals("请设置新的支付密码", pinDialogTitle());
        typePin("135790");
        assertEquals("支付密码设置成功", dialogMessage());
        assertEquals("135790", backend.user(phone).payPassword);
        // After the first password is set, the locally stored user record has paypsw set to 1.
        assertEquals(1, UserInfoDao.getData(SharePreferUtil.getUserId()).getPaypsw());

        // A wrong old password is refused.
        tapRow(settings, "支付密码");
        assertEquals("请输入原支付密码", pinDialogTitle());
        typePin("000000");
        assertEquals("支付密码错误", dialogMessage());
        // A refused old password leaves the stored password untouched.
        assertEquals("135790", backend.user(phone).payPassword);

        tapRow(settings, "支付密码");
        typePin("135790");
        // The right old password moves the same flow on to a new-password step, whose title
        // appears only after the check. Waiting on the title keeps the next PIN from going into
        // the old step.
        waitUntil("the new password step", () -> "请设置新的支付密码".equals(pinDialogTitle()));
        typePin("246802");
        assertEquals("支付密码设置成功", dialogMessage());
        assertEquals("246802", backend.user(phone).payPassword);

        // Forgotten: a new one with the SMS code; a wrong code changes nothing.
        for (boolean right : new boolean[]{false, true}) {
            tapRow(settings, "支付密码");
            tapRow(ShadowDialog.getLatestDialog(), "忘记密码？");
            Dialog reset = ShadowDialog.getLatestDialog();
            assertEquals("找回支付密码", pinDialogTitle());
            reset.findViewById(R.id.btn_send_verify_code).performClick();
            // The code sent here is read back from the backend, so the test types the real one.
            assertTrue(toast().startsWith("验证码已发送"));
            String code = backend.lastSmsCode(phone);
            // wrong returns a code that never equals the real one: 0000, or 1111 when the real
            // code is 0000.
            type(reset.findViewById(R.id.txt_verify_code), right ? code : wrong(code));
            typePin("112233");
            // The reset dialog closes on both outcomes, and the toast tells which one happened.
            waitUntil("the answer", () -> !reset.isShowing());
            assertEquals(right ? "支付密码重置成功" : "验证码错误", toast());
            assertEquals(right ? "112233" : "246802", backend.user(phone).payPassword);
        }
    }

    @Test
    public void theBlackListAndAScannedProfileShowTheNamesTheServerKeeps() {
        // B renames himself through the personal-info screen's model; C keeps the name the server gave.
        String b = signIn();
        // B renames himself through the personal-info view model. Listener.await blocks until its
        // callback arrives, so the name is stored before the session switches.
        PersonalInfoViewModel rename = new PersonalInfoViewModel();
        rename.setUserName("阿黑");
        Listener renamed = new Listener();
        rename.editUserName(renamed);
        renamed.await();
        String c = newPhone();
        backend.addUser(c, "123456");
        signIn();
        // The black list is edited after the second signIn, through the IM SDK's FriendService.
        FriendService friends = NIMClient.getService(FriendService.class);
        friends.addToBlackList(b);
        friends.addToBlackList(c);
        idle();

        DashboardActivity dashboard = openUserCentre();
        SettingActivity settings = openSettings(dashboard);
        tapRow(settings, "黑名单");
        BlackListActivity list = next(settings, BlackListActivity.class);
        // B appears under his nickname. C has none set here, so C is matched by phone number.
        waitUntil("the blocked users", () -> shows(list, "阿黑") && shows(list, c));
        tapRow(list, "阿黑");
        assertEquals("移除成功", toast());
        assertFalse(friends.getBlackList().contains(b));
        RecyclerView rows = list.findViewById(R.id.list_blacklist);
        // Tapping a row removes that user, leaving only C.
        assertEquals(1, rows.getAdapter().getItemCount());

        // Camera permission is granted beforehand so tapping 扫一扫 can start the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tapRow(dashboard, "扫一扫");
        // The scanner's answer is faked with a phone: code naming B. The profile it opens must
        // then show B's nickname.
        shadowOf(dashboard).receiveResult(nextStarted(dashboard), Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "phone:" + b));
        UserProfileActivity profile = next(dashboard, UserProfileActivity.class);
        waitUntil("B's name", () -> shows(profile, "阿黑"));
    }

    private static String pinDialogTitle() {
        // The type check alone is not enough: an earlier PIN dialog that was already dismissed can
        // still be the latest dialog.
        waitUntil("the PIN dialog", () -> ShadowDialog.getLatestDialog() instanceof SetPayPwdDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString();
    }

    private static void typePin(String pin) {
        // Called only for its wait, so the PIN is typed into the dialog that is showing.
        pinDialogTitle();
        type((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_inputpin_dialog_pin), pin);
    }

    private static String wrong(String code) {
        return code.equals("0000") ? "1111" : "0000";
    }
}
