/*
 * Hosts the pay screen: it creates a PayFragment when the base activity asks getFragment and keeps
 * that instance in fragment.
 */
package cn.synenor.rrwallet.modules.pay;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class PayActivity extends BaseActivity {
    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, PayFragment.class.getName(), null);
        return fragment;
    }
}
