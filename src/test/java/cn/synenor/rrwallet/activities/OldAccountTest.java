/*
 * Drives the older account screens under Robolectric against the test backend. Each test signs in
 * a fresh user through user(), opens a screen with open(), acts on its views, then checks both
 * what the screen shows (texts, toasts, dialogs, started intents) and what the backend stored for
 * that user. Server answers arrive asynchronously, so every backend assertion follows a waitUntil
 * on the screen finishing or changing. A screen started for a result is opened by hand from the
 * captured intent, and its result code is passed back with receiveResult so the calling screen's
 * reaction can be checked.
 */
package cn.synenor.rrwallet.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import backend.Feedback;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.login.LoginActivity;
import cn.synenor.rrwallet.modules.usercenter.blacklist.BlackListActivity;
import cn.synenor.rrwallet.services.JPush;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older account screens: settings, user info, phone binding, login and pay passwords, feedback, messages. */
public class OldAccountTest extends OldScreens {

    /**
     * Replaces the field's text in one step, with no typing events; the view behind the id must be
     * an EditText or the cast throws.
     */
    private static void edit(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void settingsOpenTheirScreensAndLogOut() {
        // No pay password and a zero balance; the phone it returns is not needed here.
        user(null, "0");
        SettingsActivity settings = open(SettingsActivity.class, null);
        assertEquals("V: 2.0.0", text(settings, R.id.txt_version));
        // Each pair is a settings label and the Activity its click must start; the label is also
        // the assertion message, so a failure names the row that went to the wrong screen.
        String[][] entries = {{"个人信息", UserActivity.class.getName()}, {"修改支付密码", EditPayActivity.class.getName()},
                {"意见反馈", FeedbackActivity.class.getName()}, {"黑名单", BlackListActivity.class.getName()}};
        for (String[] entry : entries) {
            clickText(settings, entry[0]);
            assertEquals(entry[0], entry[1], nextStarted(settings).getComponent().getClassName());
        }
        // Logging out must do three things: clear the stored token, finish the settings screen and
        // start the login screen.
        clickText(settings, "退出登录");
        assertNull(SharePreferUtil.getToken());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void changeTheLoginPasswordThenSignInAgain() {
        String phone = user(null, "0");
        SettingsActivity settings = open(SettingsActivity.class, null);
        // This entry starts its screen for a result, so the intent is read from
        // getNextStartedActivityForResult rather than nextStarted.
        clickText(settings, "修改登录密码");
        Intent form = shadowOf(settings).getNextStartedActivityForResult().intent;
        EditPActivity edit = open(EditPActivity.class, form);
        edit(edit, R.id.edit_old_password, "123456");
        edit(edit, R.id.edit_new_password, "654321");
        // The confirmation 654322 differs from 654321, so submitting must put an error on the
        // second field instead of sending anything.
        edit(edit, R.id.edit_new_password2, "654322");
        clickText(edit, "确定");
        assertEquals("两次输入的密码不一致", ((EditText) edit.findViewById(R.id.edit_new_password2)).getError().toString());

        edit(edit, R.id.edit_new_password2, "654321");
        clickText(edit, "确定");
        // The backend password is read only once the screen has finished, which happens after the
        // server accepts the change.
        waitUntil("the change", edit::isFinishing);
        assertEquals("654321", backend.user(phone).password);

        // Passing the edit screen's result code back to settings makes settings clear the token
        // and send the user to log in again.
        shadowOf(settings).receiveResult(form, shadowOf(edit).getResultCode(), null);
        assertNull(SharePreferUtil.getToken());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void bindAPhoneWithItsSmsCode() {
        String phone = user(null, "0");
        // Blanking the stored phone makes the account unbound before the binding starts.
        backend.user(phone).phone = "";
        String newPhone = newPhone();
        BindPhoneActivity bind = open(BindPhoneActivity.class, null);
        edit(bind, R.id.bind_phone, newPhone);
        bind.findViewById(R.id.bind_getcode).performClick();
        // The code is read from the backend's record of sent SMS; it is awaited because the
        // request to send it is asynchronous.
        waitUntil("the code", () -> backend.lastSmsCode(newPhone) != null);
        edit(bind, R.id.bind_code, backend.lastSmsCode(newPhone));
        clickText(bind, "绑定");
        waitUntil("bound", bind::isFinishing);
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(newPhone, backend.user(newPhone).phone);
    }

    @Test
    public void setThePayPasswordThenChangeIt() {
        String phone = user(null, "0");
        EditPayActivity set = open(EditPayActivity.class, null);
        // With no pay password set, the first prompt asks for a new one (ep_new); once one exists,
        // the first prompt asks for the old one (ep_old).
        assertEquals(set.getString(R.string.ep_new), text(set, R.id.pass_text));
        enterPin(set, "246810");
        waitUntil("set", set::isFinishing);
        assertEquals("246810", backend.user(phone).payPassword);

        EditPayActivity change = open(EditPayActivity.class, null);
        assertEquals(change.getString(R.string.ep_old), text(change, R.id.pass_text));
        enterPin(change, "111111");
        // A wrong old PIN, 111111 against 246810, is refused with a support-library AlertDialog,
        // named in full because this file imports android.app.AlertDialog.
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        enterPin(change, "246810");
        // The correct old PIN keeps the same screen open and switches its prompt to ep_new for the
        // replacement.
        waitUntil("the next step", () -> text(change, R.id.pass_text).equals(change.getString(R.string.ep_new)));
        enterPin(change, "135791");
        waitUntil("changed", change::isFinishing);
        assertEquals("135791", backend.user(phone).payPassword);
    }

    @Test
    public void resetThePayPasswordWithTheSmsCode() {
        // The user starts with pay password 111111, so ForgetPayActivity is replacing an existing
        // password, not setting a first one.
        String phone = user("111111", "0");
        ForgetPayActivity reset = open(ForgetPayActivity.class, null);
        reset.findViewById(R.id.forget_getcode).performClick();
        waitUntil("the code", () -> backend.lastSmsCode(phone) != null);
        edit(reset, R.id.forget_code, backend.lastSmsCode(phone));
        enterPin(reset, "222222");
        waitUntil("reset", reset::isFinishing);
        assertEquals(reset.getString(R.string.fpp_start), ShadowToast.getTextOfLatestToast());
        assertEquals("222222", backend.user(phone).payPassword);
    }

    @Test
    public void userInfoRenamesAndOffersTheBindings() {
        String phone = user(null, "0");
        UserActivity info = open(UserActivity.class, null);
        assertEquals(phone, text(info, R.id.user_name));
        // The account was created with a phone, so the phone row reads bound while QQ reads
        // unbound.
        assertEquals("已绑定", text(info, R.id.user_phone_bind));
        assertEquals("未绑定", text(info, R.id.user_qq_bind));

        info.findViewById(R.id.user_name).performClick();
        // The rename dialog's view is a bare EditText; the new nickname must reach both the screen
        // and the backend.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("小明");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the new name", () -> text(info, R.id.user_name).equals("小明"));
        assertEquals("小明", backend.user(phone).nickname);

        info.findViewById(R.id.user_wx_binding).performClick();
        // Without the rrwallet.wechat property, WeChat binding fails at once with a toast, whereas
        // QQ answers later with a network error and leaves the stored qq empty.
        assertEquals(info.getString(R.string.system_wechat_error), ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.user_qq_binding).performClick();
        waitUntil("QQ's answer", () -> info.getString(R.string.system_network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", backend.user(phone).qq);
    }

    @Test
    public void userInfoBindsWechatAndQq() {
        String phone = user(null, "0");
        // Each property is "id,nickname"; the part before the comma becomes the stored binding, as
        // the assertions on wx+phone and qq+phone check.
        System.setProperty("rrwallet.wechat", "wx" + phone + ",微信用户");
        System.setProperty("rrwallet.qq", "qq" + phone + ",QQ用户");
        UserActivity info = open(UserActivity.class, null);
        info.findViewById(R.id.user_wx_binding).performClick();
        idle();
        // WeChat's answer comes back through WXEntryActivity, so the test builds that Activity
        // from the intent the user screen started.
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted(info)).setup();
        waitUntil("WeChat is bound", () -> text(info, R.id.user_wx_bind).equals("已绑定"));
        info.findViewById(R.id.user_qq_binding).performClick();
        waitUntil("QQ is bound", () -> text(info, R.id.user_qq_bind).equals("已绑定"));
        assertEquals("wx" + phone, backend.user(phone).wechat);
        assertEquals("qq" + phone, backend.user(phone).qq);
    }

    @Test
    public void feedbackChecksThePhoneAndIsSent() {
        String phone = user(null, "0");
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        // Submit stays disabled until feedback text is entered.
        assertFalse(feedback.findViewById(R.id.btn_commit).isEnabled());
        EditText text = feedback.findViewById(R.id.edit_feedback);
        type(text, "红包太多");
        // Selecting characters 2 to 4 of "红包太多" and replacing them turns it into "红包太少", so the
        // sent text must reflect edits made after typing.
        text.setSelection(2, 4);
        text.getText().replace(2, 4, "太少");
        // A five-digit number fails the phone check and nothing is sent.
        edit(feedback, R.id.edit_phone, "12345");
        clickText(feedback, "提交");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        edit(feedback, R.id.edit_phone, phone);
        clickText(feedback, "提交");
        waitUntil("sent", feedback::isFinishing);
        // The last entry in the backend's feedback list is the one this submit created.
        Feedback sent = backend.state().feedback.get(backend.state().feedback.size() - 1);
        assertEquals("红包太少", sent.comments);
        assertEquals(phone, sent.phone);
        assertEquals(backend.user(phone), sent.user);
    }

    @Test
    public void pushMessagesAreListedAndOpen() {
        String phone = user(null, "0");
        backend.addSystemMessage(phone, "审核通过", "您的商家申请已通过");
        // JPush.num starts at 3 and the intent carries num 10; opening the list must reset
        // JPush.num to 0.
        JPush.num = 3;
        MessageActivity messages = open(MessageActivity.class, new Intent().putExtra("num", 10));
        waitUntil("the message", () -> !rows(messages).isEmpty());
        // A row's texts are joined with spaces, so title then content.
        assertEquals("审核通过 您的商家申请已通过", rows(messages).get(0));
        assertEquals(0, JPush.num);

        ListView list = messages.findViewById(R.id.list_view);
        shadowOf(list).performItemClick(0);
        Intent page = nextStarted(messages);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The data string is also the failure message, so a wrong link is shown in full.
        assertTrue(page.getDataString(), page.getDataString().startsWith(backend.url() + "h5/index.php/Message/detail/id/"));
    }
}
