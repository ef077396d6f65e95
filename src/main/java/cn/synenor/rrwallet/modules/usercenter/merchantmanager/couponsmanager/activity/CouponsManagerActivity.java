/*
 * Hosts the coupon manager screen. The base activity asks getFragment for its content, which
 * builds that fragment with no arguments.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.activity;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment.CouponsManagerFragment;

/**
 * 商家优惠管理
 */
public class CouponsManagerActivity extends BaseActivity {

    /**
     * Set each time getFragment runs; only the base activity reads the returned fragment here.
     */
    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, CouponsManagerFragment.class.getName(), null);
        return fragment;
    }
}
