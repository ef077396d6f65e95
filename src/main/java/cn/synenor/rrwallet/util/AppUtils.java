/*
 * Static helpers that read device and package state through the application object: network
 * availability, mapping manifest permission names to AppOps operation names, and the app's version
 * name and code.
 */
package cn.synenor.rrwallet.util;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.synenor.rrwallet.InitApplication;

public class AppUtils {

    public static final int PERMISSION_ACCESS_FINE_LOCATION = 1;

    public static final int PERMISSION_READ_EXTERNAL_STORAGE = 3;

    public static final int PERMISSION_READ_PHONE_STATE = 2;

    /**
     * 判断网络是否连接成功
     *
     * NetworkInfo.isAvailable: 只要建立了一条与结点(AP或者基站)的链路，就认为已经可用。
     *                          但不一定能连接上Internet（例如wifi需要认证）。
     * NetworkInfo.isConnect:   只有在能够访问互联网的情况下，才认为是可用的。
     */
    public static boolean isNetworkConnected() {
        // Returns the active network's isAvailable flag, so a link without internet access can
        // still count as connected; no active network gives false.
        ConnectivityManager mConnectivityManager = (ConnectivityManager)
                InitApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        return (null != mNetworkInfo) ? mNetworkInfo.isAvailable() : false;
    }

    /**
     * 通过Manifest Permission转AppOpsPermission
     */
    public static String getOpsPermission(String permission) {

        // Only these five permissions map to an AppOps name; any other string, for example
        // CALL_PHONE, falls through to null.
        switch (permission) {
            case Manifest.permission.READ_CONTACTS:
                return AppOpsManager.OPSTR_READ_CONTACTS;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return AppOpsManager.OPSTR_FINE_LOCATION;
            case Manifest.permission.READ_PHONE_STATE:
                return AppOpsManager.OPSTR_READ_PHONE_STATE;
            case Manifest.permission.CAMERA:
                return AppOpsManager.OPSTR_CAMERA;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE;
        }
        return null;
    }


    /**
     * 获取App的版本号 1.0.0
     */
    public static String getVersionName() {
        // Stays null if the package lookup fails, unlike getVersionCode, which returns an empty
        // string.
        String versionName = null;
        try {
            PackageManager pm = InitApplication.getApplication().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(InitApplication.getApplication().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 获取App的Code 1
     */
    public static String getVersionCode() {
        String versionCode = "";
        try {
            PackageManager pm = InitApplication.getApplication().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(InitApplication.getApplication().getPackageName(), 0);
            // The integer code is turned into text, e.g. versionCode 12 becomes "12".
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
