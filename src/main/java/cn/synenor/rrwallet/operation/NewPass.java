/*
 * Handles the server reply after a new payment password is entered through VirtualKey. Only a
 * status 1 reply changes local state: it updates the current user's cached profile in UserInfoDao
 * and closes the screen. Any other reply shows the message and keeps the screen open, and status 2
 * also opens login.
 */
package cn.synenor.rrwallet.operation;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.entity.VirtualKey;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class NewPass extends VirtualKey {

    public static final Parcelable.Creator<NewPass> CREATOR = new Creator<NewPass>() {
        @Override
        public NewPass createFromParcel(Parcel source) {
            return new NewPass();
        }

        @Override
        public NewPass[] newArray(int size) {
            return new NewPass[size];
        }
    };

    @Override
    public void reBack(Activity activity, String valueStr) {
        JSONObject respon = JSON.parseObject(valueStr);
        int status = respon.getIntValue("status");
        if (status == 1) {
            Toast.makeText(activity, respon.getString("msg"), Toast.LENGTH_SHORT).show();
            // The profile is looked up by the user id held in SharePreferUtil, and the toast is
            // shown before that lookup.
            UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
            // Sets the paypsw flag to 1 on the profile loaded for the current user id, and stores it.
            userInfoBean.setPaypsw(1);
            UserInfoDao.insertOrUpdate(userInfoBean);
            activity.finish();
        } else {
            // Failed replies leave the screen open; only status 2 also sends the user to login.
            if (status == 2) {
                JumpHelper.toLogin(activity);
            }
            Toast.makeText(activity, respon.getString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
