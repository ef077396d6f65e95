/*
 * Alert dialog with a fixed title, a four-point message about steps, stamina and red packets, and
 * a single confirm button.
 */
package cn.synenor.rrwallet.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 地图玩法说明
 */
public class HelpDialog extends AlertDialog {

    public HelpDialog(Context context) {
        super(context);
        setTitle("玩法说明");
        setMessage("1. 每天走的步数可以在“兑换体力”中兑换成体力；\n"
                + "2. 走到红包50米以内，点击红包即可打开；\n"
                + "3. 每领取一个红包消耗500体力；\n"
                + "4. 领到的RRC直接存入账户余额。");
        // The null listener means the button only closes the dialog.
        setButton(BUTTON_POSITIVE, "知道了", (DialogInterface.OnClickListener) null);
    }
}
