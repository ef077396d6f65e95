// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK): the broadcast actions and extra key
// of its notifications. No push service runs here; a test can send these broadcasts itself.
package cn.jpush.android.api;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
}
