/*
 * Runs a coupon purchase through PayEnter. goToPass sends the ware id and quantity, reBack turns
 * the server reply into an activity result, and onResult opens the detail page of the bought
 * coupon. On success, reBack puts the reply's msg text under the "coupon" extra, and onResult
 * parses that same extra as Coupon JSON.
 */
package cn.synenor.rrwallet.operation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import cn.synenor.rrwallet.activities.CouponDMyActivity;
import cn.synenor.rrwallet.entity.Coupon;
import cn.synenor.rrwallet.entity.PayEnter;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.utils.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CouponBuy extends PayEnter {


    public static final Parcelable.Creator<CouponBuy> CREATOR = new Creator<CouponBuy>() {
        @Override
        public CouponBuy createFromParcel(Parcel source) {
            return new CouponBuy();
        }

        @Override
        public CouponBuy[] newArray(int size) {
            return new CouponBuy[size];
        }
    };

    private CouponBuy() {
    }

    public CouponBuy(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Bundle goToPass(String... value) {
        Bundle bundle = new Bundle();
        // Requires at least two values: the ware id first, then the quantity.
        bundle.putString("waresid", value[0]);
        bundle.putString("num", value[1]);
        return bundle;
    }

    @Override
    protected void onResult(Intent data) {
        // Without a result intent, nothing happens; with one, initOther runs before the detail
        // page opens.
        if (data != null) {
            activity.initOther();
            // The msg of a status 1 reply reaches here through reBack's result intent, and it must
            // be Coupon JSON for this parse to give a coupon.
            Coupon coupon = JSON.parseObject(data.getStringExtra("coupon"), Coupon.class);
            Intent intent = new Intent(activity, CouponDMyActivity.class);
            intent.putExtra("coupon", coupon);
            activity.startActivity(intent);
        }
    }

    @Override
    public void reBack(Activity activity, String valueStsr) {
        JSONObject respon = JSON.parseObject(valueStsr);
        int status = respon.getIntValue("status");
        String msg = respon.getString("msg");
        MLog.d("payenter", msg + "====" + status);
        switch (status) {
            // Success returns RESULT_OK carrying msg and closes the screen. Status 2 opens login
            // but keeps the screen open, and every other status shows msg and closes it without a
            // result.
            case 1:
                Intent intent = new Intent();
                intent.putExtra("coupon", msg);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case 2:
                JumpHelper.toLogin(activity);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
        }
    }
}
