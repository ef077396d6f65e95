/*
 * Hosts ProfileSetFragment and passes this activity's intent extras on as the fragment's
 * arguments, so the fragment can read the "account" value from them.
 */
package cn.synenor.rrwallet.modules.usercenter.userprofile;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class ProfileSetActivity extends BaseActivity{
    BaseFragment fragment;
    @Override
    protected Fragment getFragment() {
        fragment= (BaseFragment) Fragment.instantiate(this, ProfileSetFragment.class.getName(),null);
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
