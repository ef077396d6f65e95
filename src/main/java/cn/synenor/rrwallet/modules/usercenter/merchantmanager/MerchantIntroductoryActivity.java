/*
 * Hosts MerchantIntroductoryFragment inside the BaseActivity shell; unlike the other merchant
 * activities, it gives the fragment no intent extras.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class MerchantIntroductoryActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, MerchantIntroductoryFragment.class.getName(), null);
        return fragment;
    }
}
