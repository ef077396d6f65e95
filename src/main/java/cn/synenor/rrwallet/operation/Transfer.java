/*
 * Sends a coin transfer through PayEnter. goToPass checks the payee and amount and builds the
 * request, and reBack shows the server reply and closes the screen on success. onResult then opens
 * TransferRecordActivity. The payee may be a phone number or another address, and the request
 * tells the two apart through its type value.
 */
package cn.synenor.rrwallet.operation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.TransferRecordActivity;
import cn.synenor.rrwallet.entity.PayEnter;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

public class Transfer extends PayEnter {

    public Transfer(BaseActivity activity) {
        super(activity);
    }

    /**
     * This constructor is protected, not private, so subclasses can use it as well as CREATOR.
     */
    protected Transfer() {
        super();
    }

    public static final Parcelable.Creator<Transfer> CREATOR = new Creator<Transfer>() {
        @Override
        public Transfer createFromParcel(Parcel source) {
            return new Transfer();
        }

        @Override
        public Transfer[] newArray(int size) {
            return new Transfer[size];
        }
    };

    @Override
    protected Bundle goToPass(String... value) {
        // Stays null whenever a check fails; a toast names the failed check, and no request Bundle
        // is returned.
        Bundle bundle = null;
        if (TextUtils.isEmpty(value[0])) {
            Toast.makeText(activity, R.string.tf_payee_null, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(value[1]) || new BigDecimal(value[1]).signum() == 0) {
            Toast.makeText(activity, R.string.tf_money_zero, Toast.LENGTH_SHORT).show();
        } else {
            bundle = new Bundle();
            bundle.putString("address", value[0]);
            bundle.putString("num", value[1]);
            bundle.putString("coin", "2");
            // A payee accepted by Util.isPhoneNumber is sent as type 1, and any other payee as
            // type 2; coin is always 2.
            if (Util.isPhoneNumber(value[0])) {
                bundle.putString("type", "1");
            } else {
                bundle.putString("type", "2");
            }
        }
        return bundle;
    }

    @Override
    public void reBack(Activity activity, String valueStr) {
        JSONObject respon = JSON.parseObject(valueStr);
        Toast.makeText(activity, respon.getString("msg"), Toast.LENGTH_SHORT).show();
        int status = respon.getIntValue("status");
        switch (status) {
            // Status 2 opens login and falls through to status 1, so both end with RESULT_OK and
            // finish. Other statuses leave the screen open with the message shown.
            case 2:
                JumpHelper.toLogin(activity);
            case 1:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResult(Intent data) {
        // Shows the r_t_2 text and opens the transfer records; the calling screen itself is not
        // finished here.
        Toast.makeText(activity, R.string.r_t_2, Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity,
                TransferRecordActivity.class));
    }
}
