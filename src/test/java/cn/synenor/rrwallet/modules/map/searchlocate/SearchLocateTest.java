/*
 * Walks the merchant flow into the place picker. A signed-in user owning a shop with status 1
 * opens the red packet form, taps the address row and gets the picker started for result. The
 * picker is built twice from that request. The first time, the sticky location event is cleared to
 * show that confirming does nothing. The second time, the test searches, picks the result and
 * confirms. The result intent is then fed back to the form, which must show the picked place. The
 * rrwallet.location property is set again before the search, so the search sees a new position.
 */
package cn.synenor.rrwallet.modules.map.searchlocate;

import static cn.synenor.rrwallet.modules.map.MapTabTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import backend.Merchant;
import backend.State;
import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.eventbus.LocateListener;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.PushRedPacketActivity;

import com.baidu.mapapi.map.MapView;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The place picker, as the merchant's red packet form opens it. */
public class SearchLocateTest extends AppTest {

    @Test
    public void aSearchedPlaceIsPickedAndReturnedToTheForm() {
        // The property holds longitude, latitude, province and district, comma separated, as the
        // later value 116.41,39.915 read back as "ll" shows.
        System.setProperty("rrwallet.location", HERE + ",北京市,东城区");
        String phone = signIn();
        State state = backend.state();
        // The shop is built and added while holding the backend state's monitor, as the other
        // tests here do for changes to that state.
        synchronized (state) {
            Merchant shop = new Merchant();
            shop.id = state.nextId();
            shop.user = backend.user(phone);
            shop.name = "老王烧烤";
            shop.status = 1;
            state.merchants.add(shop);
        }
        openDashboard();
        PushRedPacketActivity form = Robolectric.buildActivity(PushRedPacketActivity.class).setup().get();
        ((View) form.findViewById(R.id.img_address).getParent()).performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // 4 is the request code the form uses for the picker, and receiveResult below answers that
        // same request.
        assertEquals(4, request.requestCode);

        // Before any fix there is no place to confirm.
        EventBus.getDefault().removeStickyEvent(LocateListener.class);
        // Built from the form's own request intent, so this picker gets the same extras as the one
        // the form would open.
        SearchLocateActivity blind = Robolectric.buildActivity(SearchLocateActivity.class, request.intent).setup().get();
        clickText(blind, "确定");
        // Still running means 确定 did not finish the picker when it had no place.
        assertFalse(blind.isFinishing());

        SearchLocateActivity picker = Robolectric.buildActivity(SearchLocateActivity.class, request.intent).setup().get();
        // Advancing the main looper by a second lets posted and delayed work run before the map's
        // location is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The picker's map starts at the fix.
        MapView near = picker.findViewById(R.id.view_map);
        // The latitude is a double, so it is compared within 1e-6.
        assertEquals(39.909, near.getMap().getLocationData().latitude, 1e-6);
        // The place searched for lies where the search stand-in finds it: at the fix it reads now.
        System.setProperty("rrwallet.location", "116.41,39.915,北京市,东城区");
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("王府井", true);
        idle();
        Dialog results = ShadowDialog.getLatestDialog();
        // The results show in a dialog, so the list is searched for in the dialog's window, not
        // the activity's.
        RecyclerView list = findList(results.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "北京市 王府井"));
        list.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        // Picking a row closes the results dialog.
        assertFalse(results.isShowing());

        clickText(picker, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        // "ll" keeps the position as longitude,latitude, while "location" is its text with six
        // decimals for each value.
        assertEquals("116.41,39.915", picked.getStringExtra("ll"));
        String place = picked.getStringExtra("location");
        assertEquals("经度116.410000, 纬度39.915000", place);

        // The form gets the picker's intent as its result for the request it started.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, picked);
        idle();
        assertNotNull(findText(form.getWindow().getDecorView(), place));
    }

    private static RecyclerView findList(View root) {
        // Depth-first search that returns the first RecyclerView at or under root.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // null when the subtree holds no RecyclerView.
        return null;
    }
}
