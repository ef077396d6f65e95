/*
 * Hosts MerchantManagerFragment in the BaseActivity shell and copies the launching intent's extras
 * into its arguments, so the fragment can read the merchant record stored under "info".
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class MerchantManagerActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, MerchantManagerFragment.class.getName(), null);
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

}
