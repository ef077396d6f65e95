package cn.synenor.rrwallet.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.OldScreens;
import cn.synenor.rrwallet.activities.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The share sheet: it fetches the share texts, then hands them to WeChat or QQ, neither installed here. */
public class ShareDialogTest extends OldScreens {

    @Test
    public void sharingFetchesTheTextsAndSaysWeChatIsMissing() {
        user(null, "0");
        ShareDialog share = new ShareDialog(open(SettingsActivity.class, null))
                .setUrl(backend.url() + "h5/index.php/Registration/Registration/userid/1/code/abc")
                .setIcon(backend.url() + "Resouce/userPhoto/sys1482992862.jpg");
        share.show();
        share.findViewById(R.id.button3).performClick();
        waitUntil("the answer", () -> !share.isShowing());
        assertEquals(share.getContext().getString(R.string.system_wechat_error), ShadowToast.getTextOfLatestToast());

        share.show();
        share.findViewById(R.id.button1).performClick();
        waitUntil("the QQ share", () -> !share.isShowing());
        share.show();
        share.findViewById(R.id.view1).performClick();
        assertFalse(share.isShowing());
    }
}
