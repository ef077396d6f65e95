/*
 * Hosts the settings screen by handing the base activity a new fragment built from the fragment
 * class name, with no arguments.
 */
package cn.synenor.rrwallet.modules.usercenter;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class SettingActivity extends BaseActivity {
    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this,
                SettingFragment.class.getName(), null);
        return fragment;
    }

}
