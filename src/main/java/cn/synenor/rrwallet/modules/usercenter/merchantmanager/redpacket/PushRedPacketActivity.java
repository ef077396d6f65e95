package cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

/**
 * 发红包
 */
public class PushRedPacketActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, PushRedPacketFragment.class.getName(), null);
        return fragment;
    }

    /**
     * The location picker is started with this activity (JumpHelper.toSearchLocate), so its result
     * arrives here and is handed on to the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
