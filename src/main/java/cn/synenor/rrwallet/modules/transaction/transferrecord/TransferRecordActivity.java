/*
 * Hosts the transfer record screen by handing the base activity a fragment built from the fragment
 * class name.
 */
package cn.synenor.rrwallet.modules.transaction.transferrecord;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class TransferRecordActivity extends BaseActivity {
    BaseFragment fragment;
    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this,TransferRecordFragment.class.getName(), null);
        // The launching intent's extras become the fragment's arguments, so a "check" index in
        // them picks the starting tab.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
