/*
 * Hosts the red-packet record list: each getFragment call instantiates a new RedBacketFragment
 * without arguments, stores it in the fragment field and returns it.
 */
package cn.synenor.rrwallet.modules.transaction.redbaket;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class RedBacketActivity extends BaseActivity {
    BaseFragment fragment;
    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, RedBacketFragment.class.getName(),null);
        return fragment;
    }

}
