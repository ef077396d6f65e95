/*
 * Hosts the merchant management screen. It creates MerchantManagerFragment and passes the
 * launching intent's extras as its arguments, which is how the fragment receives its "info" bean.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.activity;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.fragment.MerchantManagerFragment;

public class MerchantManagerActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment =(BaseFragment) Fragment.instantiate(this, MerchantManagerFragment.class.getName(),null);
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }




}
