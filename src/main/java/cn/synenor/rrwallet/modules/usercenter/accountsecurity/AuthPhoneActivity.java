/*
 * Hosts AuthPhoneFragment and passes the launching intent's extras to it as arguments.
 */
package cn.synenor.rrwallet.modules.usercenter.accountsecurity;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class AuthPhoneActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, AuthPhoneFragment.class.getName(), null);
        // A launch without extras leaves the fragment with null arguments.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
