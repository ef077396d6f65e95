/*
 * Fills in the merchant and anchor application forms, checks that their validation blocks an
 * incomplete form, then submits and reads the record each one leaves in backend state with status
 * 0. Photos come from a temporary PNG set in a system property, and the address comes from the
 * place picker, which confirms the location service's fix. Once the merchant is approved, the
 * merchant hub is opened with the merchant's bean, and each of its buttons is followed to the
 * screen it starts.
 */
package cn.synenor.rrwallet.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import backend.Anchor;
import backend.Merchant;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The older application forms (merchant, anchor) and the merchant's hub. */
public class Old2ApplyTest extends Old2Case {

    @Test
    public void aMerchantAppliesAndOnceApprovedReachesTheHub() {
        // The argument is the starting balance; the call answers the signed-in user's phone.
        String phone = signInWithPin("0");
        MerchantApplyActivity apply = open(MerchantApplyActivity.class, null);
        type(apply.findViewById(R.id.ma_name), "老王面馆");
        type(apply.findViewById(R.id.ma_phone), phone);
        type(apply.findViewById(R.id.ma_contacts), "王五");
        // Submitting without an address puts an error on the address field and sends nothing.
        titleButton(apply);
        assertEquals("不能为空", ((EditText) apply.findViewById(R.id.ma_address)).getError().toString());
        apply.findViewById(R.id.ma_address).performClick();
        // Clicking the address starts the place picker; pickPlace confirms the shown place and
        // hands it back, filling the field.
        pickPlace(apply);
        String address = text(apply, R.id.ma_address);
        assertFalse(address.isEmpty());
        // The photo must be set before the slot clicks, so that each of the three slots receives
        // the PNG.
        pickablePhoto();
        for (int slot : new int[]{R.id.ma_idcard_z, R.id.ma_idcard_f, R.id.ma_shopcard}) {
            apply.findViewById(slot).performClick();
        }
        // Idling lets the picked photos load before the form is sent.
        idle();
        titleButton(apply);
        // Finishing is taken as the sign that the backend accepted the form.
        waitUntil("sent", apply::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        Merchant merchant = backend.state().merchantOf(backend.user(phone));
        assertEquals(0, merchant.status);
        assertEquals("老王面馆", merchant.name);
        assertEquals(address, merchant.address);
        // The shop-card photo was uploaded, so its stored value is a backend URL.
        assertTrue(merchant.shopcard.startsWith(backend.url()));

        backend.approveMerchant(phone);
        // A JSON round trip turns the backend's bean into the app's MerchantBean, which is the
        // type the hub expects under "info".
        MerchantBean bean = JSON.parseObject(JSON.toJSONString(merchant.bean()), MerchantBean.class);
        ManageActivity hub = open(ManageActivity.class, new Intent().putExtra("info", bean));
        hub.findViewById(R.id.manage_merchant).performClick();
        // follow takes each started intent off the queue, so every click below is checked against
        // its own screen.
        MerchantInfoActivity info = follow(hub, MerchantInfoActivity.class);
        assertEquals("老王面馆", text(info, R.id.mi_name));
        assertEquals(phone, text(info, R.id.mi_phone));
        assertEquals("王五", text(info, R.id.mi_contacts));
        assertEquals(address, text(info, R.id.mi_address));
        hub.findViewById(R.id.manage_ad).performClick();
        follow(hub, ADManageActivity.class);
        hub.findViewById(R.id.manage_red).performClick();
        follow(hub, RedManageActivity.class);
        hub.findViewById(R.id.manage_coupon_2).performClick();
        // Both coupon buttons open the same screen and are told apart only by its title.
        assertEquals("优惠券管理", text(follow(hub, CouponManageActivity.class), R.id.titleBar_title));
        hub.findViewById(R.id.manage_coupon_1).performClick();
        assertEquals("代金券管理", text(follow(hub, CouponManageActivity.class), R.id.titleBar_title));
    }

    @Test
    public void anAnchorApplicationNeedsAFullIdNumber() {
        String phone = signInWithPin("0");
        AnchorApplyActivity apply = open(AnchorApplyActivity.class, null);
        type(apply.findViewById(R.id.aa_title), "张三");
        type(apply.findViewById(R.id.aa_phone), phone);
        type(apply.findViewById(R.id.aa_room), "8808");
        // Only 17 digits, so sending is expected to fail with the ID-length error.
        type(apply.findViewById(R.id.aa_idcard_num), "11010119900101123");
        pickablePhoto();
        apply.findViewById(R.id.aa_idcard_z).performClick();
        apply.findViewById(R.id.aa_idcard_f).performClick();
        idle();
        titleButton(apply);
        assertEquals("请输入18位身份证号码", ((EditText) apply.findViewById(R.id.aa_idcard_num)).getError().toString());
        // The refused form created no anchor record.
        assertNull(backend.state().anchorOf(backend.user(phone)));

        // type appends, which completes the number to 18 digits, 110101199001011234 as checked
        // below.
        type(apply.findViewById(R.id.aa_idcard_num), "4");
        titleButton(apply);
        waitUntil("sent", apply::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        Anchor anchor = backend.state().anchorOf(backend.user(phone));
        assertEquals(0, anchor.status);
        assertEquals("张三", anchor.name);
        assertEquals("8808", anchor.room);
        assertEquals("110101199001011234", anchor.idcard);
        assertTrue(anchor.idcardF.startsWith(backend.url()));
    }
}
