/*
 * Runs a red packet creation payment through PayEnter. goToPass packs seven positional strings
 * into the request Bundle, reBack handles the server's JSON reply, and onResult closes the calling
 * screen with RESULT_OK. CREATOR reads nothing from the parcel, so a rebuilt copy keeps no fields
 * of the original.
 */
package cn.synenor.rrwallet.operation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import cn.synenor.rrwallet.entity.PayEnter;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.utils.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class AddRed extends PayEnter {


    public static final Parcelable.Creator<AddRed> CREATOR = new Creator<AddRed>() {
        @Override
        public AddRed createFromParcel(Parcel source) {
            return new AddRed();
        }

        @Override
        public AddRed[] newArray(int size) {
            return new AddRed[size];
        }
    };

    private AddRed() {
    }

    public AddRed(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Bundle goToPass(String... value) {
        Bundle bundle = new Bundle();
        bundle.putString("num", value[0]);
        bundle.putString("count", value[1]);
        bundle.putString("address", value[2]);
        bundle.putString("coords", value[3]);
        bundle.putString("adid", value[4]);
        bundle.putString("title", value[5]);
        bundle.putString("cont", value[6]);
        return bundle;
    }

    @Override
    protected void onResult(Intent data) {
        // RESULT_OK makes the red packet list reload.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void reBack(Activity activity, String valueStsr) {
        // The activity parameter shadows the inherited field, so the toast and the finish act on
        // the screen passed in.
        JSONObject respon = JSON.parseObject(valueStsr);
        Toast.makeText(activity, respon.getString("msg"), Toast.LENGTH_SHORT).show();
        int status = respon.getIntValue("status");
        switch (status) {
            // Status 2 opens login and then falls through into the status 1 branch, so that screen
            // also ends with RESULT_OK; any other status only shows the message and leaves the
            // screen open.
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
}
