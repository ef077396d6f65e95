/*
 * Hosts a ReceiveCouponInfoFragment and gives it the launching intent's extras as its arguments,
 * so whatever the caller put in the intent reaches the fragment.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.activity;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment.ReceiveCouponInfoFragment;

public class ReceiveCouponInfoActivity extends BaseActivity {

    BaseFragment fragment;
    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this,
                ReceiveCouponInfoFragment.class.getName(), null);

        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
