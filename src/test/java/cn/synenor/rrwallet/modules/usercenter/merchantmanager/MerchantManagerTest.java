/*
 * Checks the merchant manager's hub: started with a merchant bean as its info extra, each of its
 * four rows must start the expected screen.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADManagerActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.activity.CouponsManagerActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketManagerActivity;

import org.junit.Test;

/** The merchant manager's hub (J28). */
public class MerchantManagerTest extends MerchantCase {

    @Test
    public void rowsOpenInfoAdsRedPacketsAndCoupons() {
        // The hub reads the merchant from the info extra, so the bean carries the name and phone
        // that the info screen shows.
        String phone = signInAsMerchant("0");
        MerchantBean bean = new MerchantBean();
        bean.setName("老王面馆");
        bean.setPhone(phone);
        bean.setStatus(1);
        MerchantManagerActivity manager = start(new Intent(app, MerchantManagerActivity.class).putExtra("info", bean));

        manager.findViewById(R.id.rlayout_merchant_info).performClick();
        // From the hub the application form opens as merchant info: filled from the bean, with its
        // name field disabled and no submit button.
        MerchantApplyActivity info = startNext(manager, MerchantApplyActivity.class);
        View form = info.getWindow().getDecorView();
        assertEquals("老王面馆", byHint(form, "店铺名称").getText().toString());
        assertFalse(byHint(form, "店铺名称").isEnabled());
        assertNull(withText(form, "提交申请"));

        // The other three rows are checked only for the activity each starts.
        manager.findViewById(R.id.rlayout_admanage).performClick();
        startNext(manager, ADManagerActivity.class);
        manager.findViewById(R.id.rlayout_rdpacket_manage).performClick();
        startNext(manager, RedPacketManagerActivity.class);
        manager.findViewById(R.id.rlayout_coupons).performClick();
        startNext(manager, CouponsManagerActivity.class);
    }
}
