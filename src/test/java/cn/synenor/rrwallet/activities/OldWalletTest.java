/*
 * Drives the older wallet screens against the test backend: buying coins and reading the purchase
 * record, showing and copying the receive address, and transferring money through the PIN sheet.
 * Tests use the OldScreens helpers, wait for asynchronous server answers with waitUntil, and check
 * balances in the backend as two-decimal strings. The PIN sheet is started for a result, so the
 * test opens it from the captured intent and passes its result code back to the transfer screen.
 */
package cn.synenor.rrwallet.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import backend.Order;
import cn.synenor.rrwallet.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older wallet screens: buying coins and its records, the receive address, a transfer through the PIN sheet. */
public class OldWalletTest extends OldScreens {
    @Test
    public void buyCoinsShowsTheOrderThenItsRecord() {
        String phone = user(null, "0");
        BuyActivity buy = open(BuyActivity.class, null);
        // The unit price arrives from the server; 5 coins at 1.0000 should later total 5.00.
        waitUntil("the price", () -> text(buy, R.id.buy_money_d).equals("1.0000"));
        type(buy.findViewById(R.id.buy_num), "5");
        // Moves the main looper's clock on two seconds so that work delayed after typing can run
        // before the total is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the total", () -> text(buy, R.id.buy_money).equals("5.00"));
        clickText(buy, "购买");
        waitUntil("the order", () -> ShadowAlertDialog.getLatestAlertDialog() != null);

        Order order = backend.lastOrder(phone);
        assertEquals(5, order.num);
        // The confirmation dialog must name the order number the backend just created.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(order.orderno));

        ReadActivity records = open(ReadActivity.class, null);
                waitUntil("the unpaid order", () -> rows(records).size() == 1 && rows(records).get(0).matches("购买RRC .* 5 RRC 未支付"));
        // Simulates the payment notification for the order, then reloads the record list so the
        // row turns paid and the balance becomes 5 × 1.0000 = 5.00.
        backend.callNotifyUrl(order);
        records.recordUpDate(null);
        waitUntil("the paid order", () -> rows(records).get(0).endsWith("已支付"));
        assertEquals("5.00", balance(phone));

        // The red-packet filter shows nothing, since this user only bought coins.
        records.findViewById(R.id.gr_red).performClick();
        waitUntil("no red packets", () -> rows(records).isEmpty());
    }

    @Test
    public void receiveAddressIsShownAndCopied() {
        String phone = user(null, "0");
        WalletActivity wallet = open(WalletActivity.class, null);
        String address = backend.user(phone).address;
        waitUntil("the address", () -> text(wallet, R.id.user_wallet_address).equals(address));

        wallet.findViewById(R.id.user_wallet_address).performClick();
        // Tapping the address copies it to the system clipboard and confirms with the buy_copy
        // toast.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getText().toString());
        assertEquals(wallet.getString(R.string.buy_copy), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transferAsksForThePinThenShowsTheRecord() {
        String phone = user("135790", "10");
        String payee = user(null, "0");
        // user() signs in each new user, so the payer must sign in again after the payee was
        // created.
        signIn(phone, "123456");
        TransferActivity transfer = open(TransferActivity.class, null);
        ((EditText) transfer.findViewById(R.id.tf_payee)).setText(payee);
        type(transfer.findViewById(R.id.tf_money), "1.5");
        clickText(transfer, "转账");
        // peek leaves the intent in place; the next line takes it.
        waitUntil("the PIN sheet", () -> shadowOf(transfer).peekNextStartedActivityForResult() != null);

        Intent sheet = shadowOf(transfer).getNextStartedActivityForResult().intent;
        PayEnterActivity pay = open(PayEnterActivity.class, sheet);
        assertEquals("1.5 RRC", text(pay, R.id.commodity_money));
        // Keys map '1'–'9' to positions 0–8, '0' to 10 and '<' to 11; "1358<790" types 1358,
        // deletes the 8 and goes on, entering 135790, the payer's PIN.
        enterPin(pay, "1358<790");
        waitUntil("paid", pay::isFinishing);
        // 10 − 1.5 leaves 8.50 for the payer, and the payee goes from 0 to 1.50.
        assertEquals("8.50", balance(phone));
        assertEquals("1.50", balance(payee));

        // A successful result code makes the transfer screen toast r_t_2 and open the transfer
        // record.
        shadowOf(transfer).receiveResult(sheet, shadowOf(pay).getResultCode(), null);
        assertEquals(transfer.getString(R.string.r_t_2), ShadowToast.getTextOfLatestToast());
        TransferRecordActivity records = follow(transfer, TransferRecordActivity.class);
        waitUntil("the record", () -> rows(records).size() == 1);
        assertTrue(rows(records).get(0), rows(records).get(0).matches(payee + " .* 1.50 RRC 已完成"));
        // The income filter is empty because the payer only sent money.
        records.findViewById(R.id.tr_income).performClick();
        waitUntil("no income", () -> rows(records).isEmpty());
    }

    @Test
    public void aWrongPinOffersTheResetAndMovesNothing() {
        String phone = user("135790", "10");
        String payee = user(null, "0");
        signIn(phone, "123456");
        TransferActivity transfer = open(TransferActivity.class, null);
        ((EditText) transfer.findViewById(R.id.tf_payee)).setText(payee);
        // A lone "." counts as zero: the tf_zero toast appears and no PIN sheet opens.
        type(transfer.findViewById(R.id.tf_money), ".");
        clickText(transfer, "转账");
        assertEquals(transfer.getString(R.string.tf_zero), ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.tf_money)).setText("");
        type(transfer.findViewById(R.id.tf_money), "2");
        clickText(transfer, "转账");
        waitUntil("the PIN sheet", () -> shadowOf(transfer).peekNextStartedActivityForResult() != null);

        PayEnterActivity pay = open(PayEnterActivity.class, shadowOf(transfer).getNextStartedActivityForResult().intent);
        enterPin(pay, "111111");
        // A wrong PIN brings up a dialog and leaves the balance at 10.00 with the sheet still
        // open.
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("10.00", balance(phone));
        assertTrue(!pay.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(ForgetPayActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
    }
}
