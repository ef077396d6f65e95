/*
 * Hosts the red-packet management list by creating a RedPacketManagerFragment with no arguments
 * and keeping a reference to it in a field.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class RedPacketManagerActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, RedPacketManagerFragment.class.getName(), null);
        return fragment;
    }
}
