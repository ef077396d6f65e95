/*
 * Shows a NavFragment whose arguments are the launching intent's extras. It is created each time
 * the base activity asks for its content fragment.
 */
package cn.synenor.rrwallet.modules.friend.locality;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class NavActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, NavFragment.class.getName(), null);
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
