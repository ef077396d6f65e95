/*
 * Hosts the purchase-history list by building a BuyRecordFragment; no intent extras are passed on,
 * so the fragment starts with no arguments.
 */
package cn.synenor.rrwallet.modules.transaction.BuyRecord;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class BuyRecordActivity extends BaseActivity {
    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment=(BaseFragment) BaseFragment.instantiate(this, BuyRecordFragment.class.getName(), null);
        return  fragment;
    }

}
