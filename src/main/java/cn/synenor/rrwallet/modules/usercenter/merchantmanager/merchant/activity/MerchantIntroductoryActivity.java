/*
 * Hosts the merchant introduction screen. It creates MerchantIntroductoryFragment and, unlike the
 * apply and manager activities, passes no intent extras, so that fragment never gets arguments.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.activity;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.fragment.MerchantIntroductoryFragment;

public class MerchantIntroductoryActivity extends BaseActivity {

    BaseFragment fragment;
    @Override
    protected Fragment getFragment() {
        fragment =(BaseFragment)Fragment.instantiate(this, MerchantIntroductoryFragment.class.getName(),null);
        return fragment;
    }
}
