/*
 * Checks the dashboard as a signed-in user. The map tab shows first and receives the location
 * service's fix, and the version check stores that this build is the latest. Each radio button
 * must show its own fragment with every other one hidden or never added. A coupon detail's result
 * must switch the dashboard to the map tab and show the address. Fragments are reached through
 * newInstance(), which returns the instances the dashboard shows.
 */
package cn.synenor.rrwallet.modules.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.Donation.DonationFragment;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.announcement.AnnouncementFragment;
import cn.synenor.rrwallet.modules.discovery.CouponBean;
import cn.synenor.rrwallet.modules.discovery.DiscoveryFragment;
import cn.synenor.rrwallet.modules.friend.ChatFragment;
import cn.synenor.rrwallet.modules.map.MapFragment;
import cn.synenor.rrwallet.modules.usercenter.UserCenterFragment;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.baidu.mapapi.map.MapView;

import org.junit.Test;

/** The dashboard: its tabs, the location service, and results handed on to the tabs. */
public class DashboardTest extends AppTest {

    @Test
    public void tabsOpenAndTheLocationServiceRuns() {
        signIn();
        DashboardActivity dashboard = openDashboard();
        // The map is the tab the dashboard opens on.
        assertTrue(MapFragment.newInstance().isVisible());
        MapView map = dashboard.findViewById(R.id.view_map);
        // The location service's fix reached the map tab.
        waitUntil("the own location on the map", () -> map.getMap().getLocationData() != null);
        // Latitudes are doubles, so they are compared within 1e-6.
        assertEquals(39.909, map.getMap().getLocationData().latitude, 1e-6);
        // The server names 2.0.0 as the latest version, which this build is.
        waitUntil("the version check", SharePreferUtil::getIsLatestVersion);

        // Each row pairs a radio button id with the fragment that button must show.
        Object[][] tabs = {
                {R.id.rbtn_discovery, DiscoveryFragment.newInstance()},
                {R.id.rbtn_chat, ChatFragment.newInstance()},
                {R.id.rbtn_announcement, AnnouncementFragment.newInstance()},
                {R.id.rbtn_usercenter, UserCenterFragment.newInstance()},
                {R.id.rbtn_donation, DonationFragment.newInstance()},
                {R.id.rbtn_map, MapFragment.newInstance()}};
        for (Object[] tab : tabs) {
            ((RadioButton) dashboard.findViewById((Integer) tab[0])).performClick();
            idle();
            Fragment shown = (Fragment) tab[1];
            // The fragment's class name becomes the failure message, so a failure names the tab.
            assertTrue(shown.getClass().getSimpleName(), shown.isVisible());
            for (Object[] other : tabs) {
                if (other[1] != shown) {
                    // Tabs that have not been clicked may never have been added, so not being
                    // added counts as hidden.
                    assertTrue(((Fragment) other[1]).isHidden() || !((Fragment) other[1]).isAdded());
                }
            }
        }
    }

    @Test
    public void aCouponsPlaceIsShownOnTheMapTab() {
        signIn();
        DashboardActivity dashboard = openDashboard();
        MapView map = dashboard.findViewById(R.id.view_map);
        waitUntil("a fix", () -> map.getMap().getLocationData() != null);
        ((RadioButton) dashboard.findViewById(R.id.rbtn_discovery)).performClick();
        idle();

        // The detail itself is never built. Only its intent is taken so a result can be sent back
        // on it, with locate in "lng,lat" order.
        JumpHelper.toTicketInfo(dashboard, new CouponBean());
        Intent request = shadowOf(dashboard).getNextStartedActivity();
        Intent result = new Intent().putExtra("address", "王府井大街1号").putExtra("locate", "116.410,39.915");
        shadowOf(dashboard).receiveResult(request, Activity.RESULT_OK, result);
        idle();

        // The result alone must switch the checked tab to the map and put the address on it.
        assertTrue(((RadioButton) dashboard.findViewById(R.id.rbtn_map)).isChecked());
        assertTrue(MapFragment.newInstance().isVisible());
        assertNotNull(findText(map, "王府井大街1号"));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text, or null if none
     * does. contentEquals compares characters, so styled text still matches.
     */
    private static Object findText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                Object found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
