/*
 * Hosts the conversion-history list by building a ConvertRecordFragment, which is created without
 * arguments.
 */
package cn.synenor.rrwallet.modules.transaction.convertrecord;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class ConvertRecordActivity extends BaseActivity {
    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) BaseFragment.instantiate(this, ConvertRecordFragment.class.getName(), null);
        return fragment;
    }

}
