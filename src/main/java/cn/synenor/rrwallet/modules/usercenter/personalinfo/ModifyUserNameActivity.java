/*
 * Hosts the nickname editor: getFragment builds that fragment with no arguments for the base
 * activity.
 */
package cn.synenor.rrwallet.modules.usercenter.personalinfo;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class ModifyUserNameActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, ModifyUserNameFragment.class.getName(), null);
        return fragment;
    }
}
