/*
 * Hosts RedPacketInfoFragment and forwards the launching intent's extras as the fragment's
 * arguments, so the fragment can read the packet id and amount from them.
 */
package cn.synenor.rrwallet.modules.map.RedPacket;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class RedPacketInfoActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, RedPacketInfoFragment.class.getName(), null);
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

}
