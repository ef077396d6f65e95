/*
 * Hosts AccountSecurityFragment: getFragment builds it with no arguments and keeps the instance in
 * the field before returning it.
 */
package cn.synenor.rrwallet.modules.usercenter.accountsecurity;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class AccountSecurityActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, AccountSecurityFragment.class.getName(), null);
        return fragment;
    }
}
