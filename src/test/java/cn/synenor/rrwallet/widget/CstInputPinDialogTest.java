/*
 * Tests CstInputPinDialog on top of SettingsActivity with a seeded user. Digits go into its
 * pinEdt, and only the sixth hands the PIN to the listener. show() closes it at once with an alert
 * when no pay password exists. The forgot button swaps it for SetPayPwdDialog, which sends an SMS
 * code and stores a new PIN in the backend.
 */
package cn.synenor.rrwallet.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.OldScreens;
import cn.synenor.rrwallet.activities.SettingsActivity;
import cn.synenor.rrwallet.modules.usercenter.SetPayPwdDialog;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The PIN dialog the newer pay screens show: typing the PIN, no PIN set yet, the reset through an SMS code. */
public class CstInputPinDialogTest extends OldScreens {

    @Test
    public void typedDigitsFillTheCirclesAndTheSixthHandsOverThePin() {
        user("123456", "0");
        CstInputPinDialog dialog = new CstInputPinDialog(open(SettingsActivity.class, null));
        AtomicReference<String> pin = new AtomicReference<>();
        dialog.setListeners(pin::set);
        dialog.show();
        type(dialog.pinEdt, "12345");
        // Five digits are not enough: the listener has not been called yet.
        assertEquals(null, pin.get());
        type(dialog.pinEdt, "6");
        assertEquals("123456", pin.get());
        // Handing over the PIN does not close the dialog.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void withoutAPayPasswordItClosesAndSaysSo() {
        // A null first argument leaves the account without a pay password, which show() checks
        // before staying open.
        user(null, "0");
        CstInputPinDialog dialog = new CstInputPinDialog(open(SettingsActivity.class, null));
        dialog.show();
        assertFalse(dialog.isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof AlertDialog && alert.isShowing());
        assertEquals("请先设置支付密码", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void forgotResetsThePinWithTheSmsCode() {
        String phone = user("123456", "0");
        CstInputPinDialog dialog = new CstInputPinDialog(open(SettingsActivity.class, null));
        dialog.show();
        dialog.findViewById(R.id.btn_inputpin_dialog_forgot).performClick();
        assertFalse(dialog.isShowing());

        SetPayPwdDialog reset = (SetPayPwdDialog) ShadowDialog.getLatestDialog();
        reset.findViewById(R.id.btn_send_verify_code).performClick();
        // The code is sent through the backend, so the test waits until it has been recorded for
        // the phone.
        waitUntil("the code", () -> backend.lastSmsCode(phone) != null);
        ((TextView) reset.findViewById(R.id.txt_verify_code)).setText(backend.lastSmsCode(phone));
        // Typing the sixth digit of the new PIN submits the reset together with the code.
        type(reset.pinEdt, "654321");
        waitUntil("the answer", () -> "支付密码重置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isShowing());
        // The backend's stored pay password is the newly typed one.
        assertEquals("654321", backend.user(phone).payPassword);
    }
}
