/*
 * Tests coin transfers between users from end to end. Users are created directly in the test
 * backend, and one of them signs in and opens the transfer, receive and record screens from the
 * dashboard's user centre. Results are checked both on screen and in backend balances.
 * openUserCentre must run before openTransfer or any tap on center, since it sets the fields they
 * use. transfer fills the form and types the PIN only when its dialog is showing, so the same
 * helper also serves flows that stop before a PIN is asked. Scans are answered by feeding a ZXing
 * result intent back to the activity that started the scanner.
 */
package cn.synenor.rrwallet.modules.transaction;

import static cn.synenor.rrwallet.modules.transaction.WalletTest.pullUp;
import static cn.synenor.rrwallet.modules.transaction.WalletTest.userCentre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.State;
import backend.TransferLog;
import backend.User;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.databinding.FragmentTransferBinding;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressActivity;
import cn.synenor.rrwallet.modules.transaction.transfer.TransferActivity;
import cn.synenor.rrwallet.modules.transaction.transferrecord.TransferRecordActivity;
import cn.synenor.rrwallet.widget.CstInputPinDialog;

import com.google.zxing.client.android.Intents;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying another user: the receive address, the transfer with the pay PIN, the records. */
public class TransferTest extends AppTest {
    /** A user with a name, a balance and (when pin is not null) a pay password. */
    private static User user(String name, String balance, String pin) {
        // The user is created and filled in one block under the state's monitor, so other code
        // that locks the state sees the user complete.
        synchronized (backend.state()) {
            // Every user gets the password 123456, which openUserCentre and the later signIn calls
            // rely on.
            User user = backend.addUser(newPhone(), "123456");
            user.nickname = name;
            // The balance string is parsed as given, so "20" has scale 0. Untouched balances are
            // therefore compared with new BigDecimal("20"), while changed ones are compared with
            // two decimals.
            user.balance = new BigDecimal(balance);
            // A null pin leaves the user without a pay password, which
            // withoutAPayPasswordNothingIsSent relies on.
            user.payPassword = pin;
            return user;
        }
    }

    /**
     * Set by openUserCentre, then reused by each test's later taps and nextStarted calls.
     */
    private DashboardActivity dashboard;
    private View center;

    private void openUserCentre(User user) {
        signIn(user.phone, "123456");
        dashboard = openDashboard();
        center = userCentre(dashboard);
    }

    private TransferActivity openTransfer() {
        tap(center, "转账");
        // The transfer activity is built from the intent the dashboard started when 转账 was tapped.
        return Robolectric.buildActivity(TransferActivity.class, nextStarted(dashboard)).setup().get();
    }

    /** Types payee and amount, taps 转账 and, when the PIN dialog opens, types the PIN. */
    private static void transfer(TransferActivity screen, String payee, String amount, String pin) {
        FragmentTransferBinding form = binding(fragmentOf(screen));
        // A null payee keeps what the form already holds, such as a scanned address or the payee
        // from an earlier attempt.
        if (payee != null) {
            // Cleared first, so typing replaces an earlier value instead of adding to it.
            form.edtPayee.setText("");
            type(form.edtPayee, payee);
        }
        // The amount field is found by its hint and cleared the same way.
        EditText num = byHint(form.getRoot(), "转账数量");
        num.setText("");
        type(num, amount);
        clickText(screen, "转账");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No PIN is typed when the latest dialog is not a showing PIN dialog, as when no pay
        // password is set.
        if (dialog instanceof CstInputPinDialog && dialog.isShowing()) {
            type(((CstInputPinDialog) dialog).pinEdt, pin);
        }
    }

    /** The message of the alert shown last. */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test unless the latest dialog is a showing AlertDialog.
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void transferToAPhoneWithThePinShowsInBothRecords() {
        User b = user("小白", "0", null);
        User a = user("阿红", "20", PIN);
        openUserCentre(a);
        TransferActivity screen = openTransfer();
        // The payer should end with 20 - 7.5 = 12.50 and the payee with 0 + 7.5 = 7.50, which are
        // checked below with two decimals.
        transfer(screen, b.phone, "7.5", PIN);

        // A successful transfer shows as the screen starting the records activity.
        waitUntil("the records open", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(new BigDecimal("12.50"), backend.balance(a.phone));
        assertEquals(new BigDecimal("7.50"), backend.balance(b.phone));
        Intent next = nextStarted(screen);
        assertEquals(TransferRecordActivity.class.getName(), next.getComponent().getClassName());
        TransferRecordActivity out = Robolectric.buildActivity(TransferRecordActivity.class, next).setup().get();
        View outList = out.findViewById(R.id.list_record);
        waitUntil("the outgoing record", () -> find(outList, "-7.50") != null);
        // The records open on the outgoing tab after a transfer.
        assertTrue(((android.widget.RadioButton) out.findViewById(R.id.rbtn_out)).isChecked());
        assertNotNull(find(outList, "小白"));

        // The payee sees it on the incoming tab of his records.
        signIn(b.phone, "123456");
        // The same dashboard is reused, and only the signed-in session has changed.
        tap(center, "转账记录");
        TransferRecordActivity in = Robolectric.buildActivity(TransferRecordActivity.class, nextStarted(dashboard)).setup().get();
        View inList = in.findViewById(R.id.list_record);
        waitUntil("the incoming record", () -> find(inList, "+7.50") != null);
        assertNotNull(find(inList, "阿红"));
    }

    @Test
    public void withoutAPayPasswordNothingIsSent() {
        User b = user("小白", "0", null);
        User a = user("阿红", "20", null);
        openUserCentre(a);
        TransferActivity screen = openTransfer();
        // A PIN is passed but is never typed, because transfer types only into a showing PIN
        // dialog.
        transfer(screen, b.phone, "5", PIN);

        // The PIN dialog closes at once with the alert; no PIN is asked, no request sent.
        assertEquals("请先设置支付密码", alert());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof CstInputPinDialog && dialog.isShowing());
        }
        assertEquals(null, ShadowToast.getLatestToast());
        // The balance is still the unparsed 20, so nothing was taken.
        assertEquals(new BigDecimal("20"), backend.balance(a.phone));
    }

    @Test
    public void aWrongPinOrTooLittleBalanceShowsTheServersMessage() {
        User b = user("小白", "0", null);
        User a = user("阿红", "20", PIN);
        openUserCentre(a);
        TransferActivity screen = openTransfer();
        // The PIN "000000" is sent instead of PIN, so the server refuses it.
        transfer(screen, b.phone, "5", "000000");
        // The refusal shows both as a toast and in an alert, and the toast marks that the answer
        // has arrived.
        waitUntil("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", alert());

        // 重试 asks for the PIN again.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        CstInputPinDialog pin = (CstInputPinDialog) ShadowDialog.getLatestDialog();
        assertTrue(pin.isShowing());
        // Closed without typing a PIN, so no second request goes out.
        pin.dismiss();

        // 20.01 is one cent over the balance of 20, and the payee from the first attempt stays in
        // the form.
        transfer(screen, null, "20.01", PIN);
        waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足", alert());
        assertEquals(new BigDecimal("20"), backend.balance(a.phone));
        assertEquals(new BigDecimal("0"), backend.balance(b.phone));
        // After a refusal the screen stays open for another try.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aScannedAddressIsThePayee() {
        User b = user("小白", "0", null);
        User c = user("小黑", "0", null);
        User a = user("阿红", "20", PIN);
        openUserCentre(a);
        // The camera permission is granted first, so the tap on 扫一扫 starts the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // The user centre's scan opens the transfer screen with what it read.
        tap(center, "扫一扫");
        // Here the scanned content is a phone number, and further down it is an address; the form
        // takes either as the payee.
        scanned(dashboard, c.phone);
        Intent next = nextStarted(dashboard);
        assertEquals(TransferActivity.class.getName(), next.getComponent().getClassName());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, next).setup().get();
        FragmentTransferBinding form = binding(fragmentOf(screen));
        assertEquals(c.phone, form.edtPayee.getText().toString());

        // A scan on the transfer screen replaces the payee: the coins go to the address read last.
        form.imgScan.performClick();
        idle();
        scanned(screen, b.address);
        assertEquals(b.address, form.edtPayee.getText().toString());
        transfer(screen, null, "3", PIN);
        // The result is checked through the payee's balance rather than through the records
        // screen.
        waitUntil("the transfer", () -> backend.balance(b.phone).signum() > 0);
        assertEquals(new BigDecimal("3.00"), backend.balance(b.phone));
        // c, the first scanned payee, received nothing.
        assertEquals(0, backend.balance(c.phone).signum());
    }

    /** Answers the scanner the activity started with the given content. */
    private static void scanned(Activity activity, String content) {
        // The scanner must be the next activity started for result; its intent is what
        // receiveResult answers.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intents.Scan.ACTION, scan.getAction());
        // The content goes back under the scanner's result key, the way a real scan returns it.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, content));
        idle();
    }

    @Test
    public void receiveAddressIsCopied() {
        User a = user("阿红", "0", null);
        openUserCentre(a);
        tap(center, "收款");
        ReceiveAddressActivity screen = Robolectric.buildActivity(ReceiveAddressActivity.class, nextStarted(dashboard)).setup().get();
        View root = screen.findViewById(R.id.txt_address).getRootView();
        waitUntil("the address", () -> find(root, a.address) != null);
        clickText(screen, "复制地址");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the address exactly as the backend stores it.
        assertEquals(a.address, clipboard.getText().toString());
        assertEquals("地址已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        // A failed request says why: here the session has ended.
        synchronized (backend.state()) {
            // Removing the session entry whose value is this user ends the login, while the user
            // record stays.
            backend.state().sessions.values().remove(a);
        }
        // A new screen is built only to send a fresh address request with the ended session.
        Robolectric.buildActivity(ReceiveAddressActivity.class, new Intent(app, ReceiveAddressActivity.class)).setup();
        waitUntil("the answer", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void transferRecordsArePagedByTab() {
        User a = user("阿红", "0", null);
        User b = user("小白", "100", PIN);
        synchronized (backend.state()) {
            // Eleven incoming transfers of 1 to 11 coins, one more than the first page's 10 rows,
            // so there is a second page.
            for (int i = 1; i <= 11; i++) {
                backend.state().transfers.add(log(b, a, i));
            }
            // A failed transfer has a label of its own.
            backend.state().transfers.get(backend.state().transfers.size() - 1).status = 3;
        }
        openUserCentre(a);
        tap(center, "转账记录");
        TransferRecordActivity records = Robolectric.buildActivity(TransferRecordActivity.class, nextStarted(dashboard)).setup().get();
        RecyclerView list = records.findViewById(R.id.list_record);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The transfer of 11 has the latest addtime and appears on the first page.
        assertNotNull(find(list, "+11.00"));
        assertNotNull(find(list, "转账失败"));
        // Pulling the list up loads the next page.
        pullUp(records.findViewById(R.id.refresh_record), list);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);

        records.findViewById(R.id.rbtn_out).performClick();
        waitUntil("the empty outgoing tab", () -> records.findViewById(R.id.txt_remind).isShown());
        // a has sent nothing, so the outgoing tab is empty.
        assertEquals(0, list.getAdapter().getItemCount());
        // Back on the incoming tab its rows show at once (it then reloads its first page).
        records.findViewById(R.id.rbtn_in).performClick();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    private static TransferLog log(User from, User to, int num) {
        TransferLog log = new TransferLog();
        log.from = from;
        log.to = to;
        // The payee is recorded by phone number.
        log.address = to.phone;
        log.num = new BigDecimal(num);
        // Times run from now - 99 for num 1 to now - 89 for num 11, so a higher num is newer and
        // every time is in the past.
        log.addtime = State.now() - 100 + num;
        return log;
    }
}
