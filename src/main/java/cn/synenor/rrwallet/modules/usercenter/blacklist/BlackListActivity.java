/*
 * Hosts the blacklist screen: getFragment creates a BlackListFragment with no arguments through
 * Fragment.instantiate and keeps it in the fragment field before returning it.
 */
package cn.synenor.rrwallet.modules.usercenter.blacklist;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class BlackListActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this,
                BlackListFragment.class.getName(), null);
        return fragment;
    }
}
