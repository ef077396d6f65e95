/*
 * Drives a full claim from the map into the packet detail screen under Robolectric, then checks
 * what that screen shows and where its ad and share buttons lead. The test signs in, sends a
 * two-share packet near the user and gives the user energy. It then taps that packet's marker,
 * confirms the claim, and builds the detail activity from the intent the dashboard started.
 * firstClickable finds the ad's view by walking the fragment's bound layout depth first, so the
 * test needs no id for it.
 */
package cn.synenor.rrwallet.modules.map.RedPacket;

import static cn.synenor.rrwallet.modules.map.MapTabTest.findText;
import static cn.synenor.rrwallet.modules.map.MapTabTest.markers;
import static cn.synenor.rrwallet.modules.map.MapTabTest.sendPacket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.RedPacket;
import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.dialogs.ShareDialog;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.map.MapTabTest;

import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The detail of a packet just claimed on the map: the packet, its claimers, the ad and sharing. */
public class RedPacketInfoTest extends AppTest {

    @Test
    public void theClaimedPacketShowsItsClaimersAdAndShare() {
        String phone = signIn();
        RedPacket packet = sendPacket(MapTabTest.NEAR, "10.00", 2);
        // 500 is set after sendPacket so the claim below passes the energy check;
        // RedPacketRulesTest shows that 499 is refused.
        backend.user(phone).manual = 500;
        DashboardActivity dashboard = openDashboard();
        MapView map = dashboard.findViewById(R.id.view_map);
        waitUntil("the packet on the map", () -> !markers(map).isEmpty());
        // Markers carry the packet id as a string extra. Matching it picks this packet even if
        // other markers are on the map, and get() fails the test if none matches.
        MapTabTest.tap(map, markers(map).stream().filter(m -> m.getExtraInfo().getString("id").equals(String.valueOf(packet.id))).findFirst().get());
        ShadowDialog.getLatestDialog().findViewById(R.id.read_go).performClick();
        // Peeking only checks that the claim has queued the next activity; the intent is left for
        // nextStarted below.
        waitUntil("the claim", () -> shadowOf(dashboard).peekNextStartedActivity() != null);

        RedPacketInfoActivity detail = Robolectric.buildActivity(RedPacketInfoActivity.class, nextStarted(dashboard)).setup().get();
        View screen = detail.getWindow().getDecorView();
        RecyclerView claimers = detail.findViewById(R.id.list);
        // One claimer is expected, since this user made the only claim out of two shares.
        waitUntil("the claimers", () -> claimers.getAdapter().getItemCount() == 1);
        // Runs pending work so the rows are laid out and findViewByPosition(0) below can find the
        // first row.
        idle();
        // The expected amount is read from the backend's record of the claim, so the text follows
        // whatever share the backend assigned, e.g. a share of 3.27 is expected as "3.27 RRC".
        String amount = packet.claims.get(0).money.toPlainString();
        assertEquals(amount + " RRC", ((TextView) detail.findViewById(R.id.txt_money)).getText().toString());
        assertNotNull(findText(screen, "老王烧烤的红包"));
        // One of the two shares is left after this claim.
        assertNotNull(findText(screen, "剩余1个，共2个，6天后过期"));
        assertNotNull(findText(screen, "全场八折"));
        assertNotNull(findText(screen, "前门大街1号"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llayout_receive).getVisibility());
        View row = claimers.getLayoutManager().findViewByPosition(0);
        assertNotNull(findText(row, phone));
        assertNotNull(findText(row, amount + " RRC"));

        // The ad opens in the app's web screen, "http://" added to the merchant's link.
        firstClickable(binding(fragmentOf(detail)).getRoot()).performClick();
        Intent ad = nextStarted(detail);
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://" + packet.adurl, ad.getDataString());

        // Sharing fetches the share text, then WeChat answers that it is not installed.
        detail.findViewById(R.id.ibtn_title_right).performClick();
        idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        share.findViewById(R.id.button3).performClick();
        waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.system_wechat_error), ShadowToast.getTextOfLatestToast());
    }

    /** The first view under root that reacts to a click (depth first). */
    private static View firstClickable(View root) {
        // A view with its own listener is returned before any of its children, so a clickable
        // container wins over the views inside it.
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no view in this subtree has a listener; the caller's performClick would then
        // throw.
        return null;
    }
}
