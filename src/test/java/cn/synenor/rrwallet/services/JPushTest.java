/*
 * Sends JPush's notification broadcasts to the app and checks the receiver's effects: each
 * received one adds to the static JPush.num, and an opened one whose extras carry a "url" starts
 * WebActivity with that page as its data.
 */
package cn.synenor.rrwallet.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.activities.WebActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

/** Push notifications as JPush broadcasts them: each one received raises the count, an opened one shows its page. */
public class JPushTest extends AppTest {

    @Test
    public void receivedNotificationsCountAndAnOpenedOneShowsItsPage() {
        // num is static and outlives single tests, so it is zeroed to make the count exact.
        JPush.num = 0;
        for (int i = 0; i < 2; i++) {
            // The category is the app's package, which the broadcasts carry so the receiver
            // matches them.
            app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory("cn.synenor.rrwallet"));
        }
        idle();
        assertEquals(2, JPush.num);

        String page = backend.url() + "h5/index.php/Message/detail/id/7";
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("cn.synenor.rrwallet")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"" + page + "\"}"));
        idle();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getDataString());
    }
}
