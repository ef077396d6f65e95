/*
 * Follows a merchant application through its states: one test applies from the user centre, waits
 * in review, is refused and resubmits, then is approved and reaches the manager; the other shows
 * that a blank field is refused and nothing stored. Between states the backend is changed
 * directly, and tapMerchantRow brings the dashboard back so the user centre reads the application
 * again. The dashboard controller and the user-centre binding set by openUserCenter are shared
 * state that tapMerchantRow needs, so openUserCenter must run first.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import backend.Merchant;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.databinding.FragmentUsercenterBinding;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.usercenter.UserCenterFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The merchant entry of the user centre (J25, J26) and the application (J27). */
public class MerchantApplyTest extends MerchantCase {

    /**
     * Kept as a controller, not just the activity, so the dashboard can be paused and resumed.
     */
    private ActivityController<DashboardActivity> dashboard;
    private FragmentUsercenterBinding userCenter;

    private void openUserCenter() {
        dashboard = dashboard();
        tab(dashboard.get(), R.id.rbtn_usercenter);
        // The user-centre binding is taken after switching to its tab.
        userCenter = binding(UserCenterFragment.newInstance());
    }

    /** Comes back to the user centre (it reads the application again) and taps the merchant row. */
    private void tapMerchantRow() {
        // The row is enabled whenever business info answers: disabled here, it tells when the new answer came.
        userCenter.rlayoutMerchant.setEnabled(false);
        // Pause then resume makes the dashboard ask again; the wait holds until the row is
        // enabled, which it cannot be before the new answer, having just been disabled.
        dashboard.pause().resume();
        waitUntil("the business info", () -> userCenter.rlayoutMerchant.isEnabled());
        userCenter.rlayoutMerchant.performClick();
        idle();
    }

    private Merchant application(String phone) {
        // Read under the backend state's lock; null when the user has no application.
        synchronized (backend.state()) {
            return backend.state().merchantOf(backend.user(phone));
        }
    }

    @Test
    public void applyWaitForReviewAndReachTheManager() {
        String phone = signIn();
        openUserCenter();
        // The first visit has no earlier answer to discard, so the row is simply awaited.
        waitUntil("the business info", () -> userCenter.rlayoutMerchant.isEnabled());
        userCenter.rlayoutMerchant.performClick();
        MerchantIntroductoryActivity intro = startNext(dashboard.get(), MerchantIntroductoryActivity.class);
        intro.findViewById(R.id.fab).performClick();
        // The button closes the introduction as it starts the application.
        assertTrue(intro.isFinishing());
        MerchantApplyActivity apply = startNext(intro, MerchantApplyActivity.class);

        View form = apply.getWindow().getDecorView();
        Button submit = withText(form, "提交申请");
        type(byHint(form, "店铺名称"), "老王面馆");
        type(byHint(form, "联系人"), "王五");
        type(byHint(form, "联系电话"), phone);
        type(byHint(form, "店铺地址"), "王府井大街1号");
        // All four text fields filled still leave submit disabled: the photos are needed too.
        assertFalse(submit.isEnabled());
        pickablePhoto();
        // The three photo slots are tapped one by one after pickablePhoto, each receiving the same
        // PNG.
        for (ImageView slot : photoSlots(form)) {
            slot.performClick();
            idle();
        }
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The answer is asynchronous, so the test polls until a toast appears.
        waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        Merchant merchant = application(phone);
        // Status 0 is the pending state; the shop photo is stored on the backend as a URL.
        assertEquals(0, merchant.status);
        assertEquals("老王面馆", merchant.name);
        assertEquals("王五", merchant.own);
        assertTrue(merchant.shopcard.startsWith(backend.url()));

        // Pending: the application opens again, showing that it waits.
        tapMerchantRow();
        // While pending, the row shows a hint and the application opens read-only, without a
        // submit button.
        assertEquals(View.VISIBLE, userCenter.txtApplyHint.getVisibility());
        apply = startNext(dashboard.get(), MerchantApplyActivity.class);
        form = apply.getWindow().getDecorView();
        assertTrue(shows(form, "申请已提交，正在审核中，请耐心等待"));
        assertNull(withText(form, "提交申请"));

        // Refused: the application opens with the refusal and without the old photos.
        backend.refuseMerchant(phone);
        tapMerchantRow();
        apply = startNext(dashboard.get(), MerchantApplyActivity.class);
        form = apply.getWindow().getDecorView();
        assertTrue(shows(form, "您的申请未通过审核，请修改后重新提交"));
        // The refused application keeps its text fields, and submit stays disabled until the photo
        // slots are filled again.
        assertEquals("老王面馆", byHint(form, "店铺名称").getText().toString());
        submit = withText(form, "提交申请");
        assertFalse(submit.isEnabled());
        for (ImageView slot : photoSlots(form)) {
            slot.performClick();
            idle();
        }
        // The old toast is cleared so the wait below ends only on the new answer; resubmitting
        // sets the status back to 0.
        ShadowToast.reset();
        submit.performClick();
        waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals(0, application(phone).status);

        // Approved: the row leads to the manager.
        backend.approveMerchant(phone);
        tapMerchantRow();
        // Once approved, the hint is hidden, the row reads as the manager, and its tap starts
        // MerchantManagerActivity.
        assertEquals(View.GONE, userCenter.txtApplyHint.getVisibility());
        assertEquals(apply.getString(R.string.uc_merchant_manager), userCenter.txtMerchant.getText().toString());
        startNext(dashboard.get(), MerchantManagerActivity.class);
    }

    /**
     * The photo slots are the ImageViews among the address field's siblings, in layout order;
     * exactly three are expected.
     */
    private static ImageView[] photoSlots(View form) {
        EditText address = byHint(form, "店铺地址");
        android.view.ViewGroup column = (android.view.ViewGroup) address.getParent();
        java.util.List<ImageView> slots = new java.util.ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i) instanceof ImageView) {
                slots.add((ImageView) column.getChildAt(i));
            }
        }
        assertEquals(3, slots.size());
        return slots.toArray(new ImageView[0]);
    }

    @Test
    public void aBlankFieldIsRefusedAndNothingIsKept() {
        String phone = signIn();
        // The application is started straight from an intent, without going through the user
        // centre.
        MerchantApplyActivity apply = start(new android.content.Intent(app, MerchantApplyActivity.class));
        View form = apply.getWindow().getDecorView();
        type(byHint(form, "店铺名称"), "老王面馆");
        // A contact of only spaces counts as blank.
        type(byHint(form, "联系人"), "  ");
        type(byHint(form, "联系电话"), phone);
        type(byHint(form, "店铺地址"), "王府井大街1号");
        pickablePhoto();
        for (ImageView slot : photoSlots(form)) {
            slot.performClick();
            idle();
        }
        withText(form, "提交申请").performClick();
        waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("请填写完整的商家信息", ShadowToast.getTextOfLatestToast());
        // The refusal stores no application for the user.
        assertNull(application(phone));
    }
}
