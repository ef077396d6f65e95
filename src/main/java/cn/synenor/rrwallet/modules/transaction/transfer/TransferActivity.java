package cn.synenor.rrwallet.modules.transaction.transfer;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

/**
 * Hosts the transfer form. The intent extras ("account", "name") become the fragment's
 * arguments, and the scanner's result, which comes back to this activity, is handed on to it.
 */
public class TransferActivity extends BaseActivity {
    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, TransferFragment.class.getName(), null);
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
