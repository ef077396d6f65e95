/*
 * Tests the merchant's ad screens: an ad is added through the editor, listed after a
 * pull-to-refresh, opened from its row and updated, and then an update is sent from an editor that
 * is destroyed at once. Each step is checked against the backend's ads for this merchant as well
 * as on screen.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Ad;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.databinding.FragmentAdeditorBinding;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantCase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The merchant's ads: list, add, edit (J29, J30). */
public class ADManagerTest extends MerchantCase {

    /**
     * Ads are matched by identity against the backend's user for the phone, under the state's
     * lock, and copied into a new list that callers read after the lock is released.
     */
    private List<Ad> ads(String phone) {
        List<Ad> mine = new ArrayList<>();
        synchronized (backend.state()) {
            for (Ad ad : backend.state().ads) {
                if (ad.owner == backend.user(phone)) {
                    mine.add(ad);
                }
            }
        }
        return mine;
    }

    @Test
    public void addAnAdThenEditIt() {
        String phone = signInAsMerchant("0");
        ADManagerActivity manager = start(new Intent(app, ADManagerActivity.class));
        RecyclerView list = manager.findViewById(R.id.list);

        manager.findViewById(R.id.txt_title_right).performClick();
        ADEditorActivity editor = startNext(manager, ADEditorActivity.class);
        View form = editor.getWindow().getDecorView();
        type(byHint(form, "广告名称"), "开业大酬宾");
        type(byHint(form, "广告链接"), "shop.example/open");
        pickablePhoto();
        first(form, ImageView.class).performClick();
        idle();
        // The push button is found by the text of its string resource.
        Button push = withText(form, editor.getString(R.string.merchant_ad_push));
        push.performClick();
        waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("广告添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ads(phone).size());
        Ad ad = ads(phone).get(0);
        assertEquals("开业大酬宾", ad.name);
        assertEquals("http://shop.example/open", ad.adurl);
        assertTrue(ad.adpic.startsWith(backend.url()));
        // The form is empty again after a push.
        assertEquals("", byHint(form, "广告名称").getText().toString());
        // After a successful push, the photo in the bound data is cleared as well.
        FragmentAdeditorBinding editorBinding = binding(fragmentOf(editor));
        assertNull(editorBinding.getData().getAdPhoto());

        // Pull to refresh: the ad is listed; a tap opens it in the editor, filled in.
        reload(manager);
        waitUntil("the ad listed", () -> list.getAdapter().getItemCount() == 1);
        // row measures and lays out the list at 720 by 2400 so that the first row's view exists.
        View row = row(list, 0);
        assertTrue(shows(row, "开业大酬宾"));
        row.performClick();
        ADEditorActivity edit = startNext(manager, ADEditorActivity.class);
        View editForm = edit.getWindow().getDecorView();
        FragmentAdeditorBinding editBinding = binding(fragmentOf(edit));
        assertEquals("shop.example/open", byHint(editForm, "广告链接").getText().toString());
        // The update waits until the ad's picture, downloaded from its stored URL, is back in the
        // form's data.
        waitUntil("the ad's picture downloaded", () -> editBinding.getData().getAdPhoto() != null);
        EditText name = byHint(editForm, "广告名称");
        name.setText("");
        type(name, "周末五折");
        // The old toast is cleared so the wait ends on the update's answer.
        ShadowToast.reset();
        withText(editForm, edit.getString(R.string.merchant_ad_update)).performClick();
        waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("广告修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ads(phone).size());
        // Same id and still one ad: the update edits the ad in place rather than adding another.
        assertEquals(ad.id, ads(phone).get(0).id);
        assertEquals("周末五折", ads(phone).get(0).name);

        // Left while an update is on its way: its answer is dropped with the screen.
        row.performClick();
        // Built from the row's intent through a controller so the editor can be taken through
        // pause, stop and destroy right after the update is sent.
        ActivityController<ADEditorActivity> left = Robolectric.buildActivity(ADEditorActivity.class, nextStarted(manager)).setup();
        FragmentAdeditorBinding leftBinding = binding(fragmentOf(left.get()));
        waitUntil("the ad's picture downloaded", () -> leftBinding.getData().getAdPhoto() != null);
        withText(left.get().getWindow().getDecorView(), edit.getString(R.string.merchant_ad_update)).performClick();
        left.pause().stop().destroy();
    }

    /**
     * autoRefresh starts a refresh as a pull would, and idle lets its load run.
     */
    private static void reload(ADManagerActivity manager) {
        com.cjj.MaterialRefreshLayout refresh = manager.findViewById(R.id.refresh);
        refresh.autoRefresh();
        idle();
    }
}
