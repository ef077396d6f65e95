/*
 * Exercises ShareDialog opened over a settings screen: each share target makes the dialog fetch
 * its texts from the backend and then hand them to WeChat or QQ. Without the rrwallet.wechat
 * property, WeChat targets end in the system_wechat_error toast; with the properties set, a WeChat
 * target starts WXEntryActivity, which finishes itself, and a QQ target closes the dialog with no
 * toast.
 */
package cn.synenor.rrwallet.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.OldScreens;
import cn.synenor.rrwallet.activities.SettingsActivity;
import cn.synenor.rrwallet.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The share sheet: it fetches the share texts, then hands them to WeChat or QQ, neither installed here. */
public class ShareDialogTest extends OldScreens {

    @Test
    public void sharingFetchesTheTextsAndSaysWeChatIsMissing() {
        user(null, "0");
        // The dialog needs an Activity for its context, so a settings screen is opened first; the
        // url and icon point at the backend.
        ShareDialog share = new ShareDialog(open(SettingsActivity.class, null))
                .setUrl(backend.url() + "h5/index.php/Registration/Registration/userid/1/code/abc")
                .setIcon(backend.url() + "Resouce/userPhoto/sys1482992862.jpg");
        share.show();
        // The dialog closes only after the server has answered, so the test waits for that before
        // reading the toast.
        share.findViewById(R.id.button3).performClick();
        waitUntil("the answer", () -> !share.isShowing());
        assertEquals(share.getContext().getString(R.string.system_wechat_error), ShadowToast.getTextOfLatestToast());

        share.show();
        share.findViewById(R.id.button1).performClick();
        waitUntil("the QQ share", () -> !share.isShowing());
        share.show();
        // This view closes the dialog at once, with no server call to wait for.
        share.findViewById(R.id.view1).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void wechatAndQqTargetsComplete() {
        user(null, "0");
        // With both properties set, the WeChat and QQ targets complete instead of failing.
        System.setProperty("rrwallet.wechat", "wx1,微信用户");
        System.setProperty("rrwallet.qq", "qq1,QQ用户");
        SettingsActivity screen = open(SettingsActivity.class, null);
        ShareDialog share = new ShareDialog(screen).setUrl(backend.url() + "privacy_m.html")
                .setIcon(backend.url() + "Resouce/userPhoto/sys1482992862.jpg");
        share.show();
        share.findViewById(R.id.view2).performClick();
        waitUntil("WeChat opens", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent answer = nextStarted(screen);
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // WXEntryActivity must finish itself as soon as it is set up.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());

        share.show();
        share.findViewById(R.id.button2).performClick();
        waitUntil("the QQ share", () -> !share.isShowing());
        // A completed QQ share leaves no toast at all.
        assertNull(ShadowToast.getLatestToast());
    }
}
