/*
 * Handles the server reply to the current payment password entered through VirtualKey. Status 1
 * calls next() on the hosting EditPayActivity, and status 2 opens login and shows the message. Any
 * other status shows a dialog whose neutral button leads to ForgetPayActivity.
 */
package cn.synenor.rrwallet.operation;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.EditPayActivity;
import cn.synenor.rrwallet.activities.ForgetPayActivity;
import cn.synenor.rrwallet.entity.VirtualKey;
import cn.synenor.rrwallet.util.JumpHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class OldPass extends VirtualKey {

    public static final Parcelable.Creator<OldPass> CREATOR = new Creator<OldPass>() {
        @Override
        public OldPass createFromParcel(Parcel source) {
            return new OldPass();
        }

        @Override
        public OldPass[] newArray(int size) {
            return new OldPass[size];
        }
    };

    @Override
    public void reBack(final Activity activity, String valueStr) {
        JSONObject respon = JSON.parseObject(valueStr);
        int status = respon.getIntValue("status");
        // The success path assumes the calling activity is an EditPayActivity; any other activity
        // throws ClassCastException in the cast.
        if (status == 1) {
            ((EditPayActivity) activity).next();
        } else if (status == 2) {
            JumpHelper.toLogin(activity);
            Toast.makeText(activity, respon.getString("msg"), Toast.LENGTH_SHORT).show();
        } else {
            // For any other status, the negative button has no listener and only dismisses the
            // dialog, leaving the entry screen open.
            new AlertDialog.Builder(activity).setMessage(R.string.fpp_msg)
                    .setNegativeButton(R.string.fpp_ok, null)
                    .setNeutralButton(R.string.forget, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The forget screen starts before this one finishes, so closing it
                            // later does not return to the entry screen.
                            activity.startActivity(new Intent(activity, ForgetPayActivity.class));
                            dialog.dismiss();
                            activity.finish();
                        }
                    }).show();
        }
    }

}
