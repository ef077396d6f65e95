/*
 * Feeds WXEntryActivity a SendAuth response cancelled in WeChat and checks that the activity
 * finishes and the static bind listener is never called.
 */
package cn.synenor.rrwallet.wxapi;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.synenor.rrwallet.AppTest;

import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;

/** WeChat's answer screen: a sign-in the person cancelled in WeChat closes it and binds nothing. */
public class WXEntryActivityTest extends AppTest {

    @Test
    public void aCancelledSignInClosesWithoutBinding() {
        AtomicReference<String> bound = new AtomicReference<>();
        // The listener is static, so it is set before the activity exists and records any openID
        // bound.
        WXEntryActivity.setBindUserListener((openID, nickName, pic) -> bound.set(openID));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        // -2 is the WeChat SDK's error code for a request the user cancelled.
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        idle();
        assertTrue(entry.isFinishing());
        assertNull(bound.get());
    }
}
