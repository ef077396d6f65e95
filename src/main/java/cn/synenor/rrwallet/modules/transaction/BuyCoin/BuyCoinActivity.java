/*
 * Hosts the coin-buying screen by building a BuyCoinFragment for the base activity and forwarding
 * this activity's intent extras to it as arguments.
 */
package cn.synenor.rrwallet.modules.transaction.BuyCoin;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class BuyCoinActivity extends BaseActivity {
    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment=(BaseFragment) BaseFragment.instantiate(this, BuyCoinFragment.class.getName(), null);
        // The fragment reads "balance" from these arguments; if the intent has no extras the
        // arguments are null, which the fragment's init checks for.
        fragment.setArguments(getIntent().getExtras());
        return  fragment;
    }

}
