/*
 * Hosts the feedback screen: getFragment creates a FeedbackFragment with no arguments through
 * Fragment.instantiate and stores it in the fragment field before returning it.
 */
package cn.synenor.rrwallet.modules.usercenter.feedback;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class FeedbackActivity extends BaseActivity {

    BaseFragment fragment;


    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this,
                FeedbackFragment.class.getName(), null);
        return fragment;
    }
}
