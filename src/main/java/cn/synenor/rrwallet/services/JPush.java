/*
 * Handles JPush broadcasts: each received notification raises the launcher badge count by one, and
 * opening a notification starts WebActivity on the "url" value read from the notification's JSON
 * extras.
 */
package cn.synenor.rrwallet.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.util.MLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import me.leolin.shortcutbadger.ShortcutBadger;

public class JPush extends BroadcastReceiver{

    /**
     * Counts notifications received since the process started; it is only incremented here, so the
     * badge grows by one per notification.
     */
    public static int num = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            MLog.d("JPUSH","ACTION_NOTIFICATION_RECEIVED");
            ShortcutBadger.applyCount(context, ++num);

        }else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())){
            Intent i = new Intent(context,WebActivity.class);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            JSONObject obj = extra == null ? null : JSON.parseObject(extra);
            String url = obj == null ? null : obj.getString("url");
            // Without an extras string or a url key, nothing is launched.
            if (url == null) {
                return;
            }
            i.setData(Uri.parse(url));
            // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP closes
            // activities above an existing WebActivity instance.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }

    }
}
