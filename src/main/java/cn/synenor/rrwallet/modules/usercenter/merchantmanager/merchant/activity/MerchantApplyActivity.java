/*
 * Hosts the merchant application screen. It creates MerchantApplyFragment and passes the launching
 * intent's extras to it as arguments.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.activity;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.fragment.MerchantApplyFragment;

public class MerchantApplyActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, MerchantApplyFragment.class.getName(), null);
        // If the intent has no extras, the fragment gets null arguments and starts a new, empty
        // application.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
