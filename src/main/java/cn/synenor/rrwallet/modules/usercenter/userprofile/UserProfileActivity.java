/*
 * Hosts the user profile screen. The launching intent's extras pass straight into the fragment's
 * arguments.
 */
package cn.synenor.rrwallet.modules.usercenter.userprofile;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class UserProfileActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        // Built fresh each call; the extras are attached before the base activity adds it.
        fragment = (BaseFragment) Fragment.instantiate(this, UserProfileFragment.class.getName(), null);
        // The "account" extra names the user whose profile is shown.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
