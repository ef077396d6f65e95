/*
 * Hosts the place search screen: when the base activity asks getFragment for its content, it
 * creates a SearchLocateFragment and keeps it in fragment.
 */
package cn.synenor.rrwallet.modules.map.searchlocate;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class SearchLocateActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, SearchLocateFragment.class.getName(), null);
        return fragment;
    }
}
