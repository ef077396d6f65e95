package cn.synenor.rrwallet.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.synenor.rrwallet.R;

import com.seldavan.mp.XxBeiAPI;
import com.seldavan.mp.XxBeiOrder;
import com.seldavan.mp.XxBeiResult;

/**
 * Shows a coin order (number and money) and pays it through the payment helper. The coins are
 * credited by the server when the gateway calls the order's notify URL, not here; the helper's
 * answer is only shown as a toast.
 */
public class PayDiaolog extends AlertDialog {
    /**
     * The merchant key the payment gateway signs orders with.
     */
    private static final String PAY_KEY = "YOUR_PAY_PRIVATE_KEY";

    public PayDiaolog(final Context context, String orderno, String total, String notifyurl) {
        super(context);
        final XxBeiOrder order = new XxBeiOrder();
        order.setOrderId(orderno);
        order.setOrderName(context.getString(R.string.my_1));
        order.setPrice(total);
        order.setNotifyurl(notifyurl);
        order.setPrivateKey(PAY_KEY);
        setTitle(R.string.my_1);
        setMessage("订单号：" + orderno + "\n金额：" + total + " 元");
        setButton(BUTTON_POSITIVE, "去支付", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                XxBeiAPI.pay(context, order, new XxBeiResult() {
                    @Override
                    public void payResult(int code, String info) {
                        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }
}
