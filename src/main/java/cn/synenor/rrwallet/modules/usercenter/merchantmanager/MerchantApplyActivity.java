/*
 * Hosts MerchantApplyFragment inside the BaseActivity shell and passes the launching intent's
 * extras to it as arguments, so a merchant record stored under "info" reaches the form.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class MerchantApplyActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, MerchantApplyFragment.class.getName(), null);
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
