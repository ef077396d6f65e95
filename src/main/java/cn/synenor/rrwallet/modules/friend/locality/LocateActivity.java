/*
 * Shows a LocateFragment with no arguments and keeps it in a public field, so code holding this
 * activity can reach the fragment.
 */
package cn.synenor.rrwallet.modules.friend.locality;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class LocateActivity extends BaseActivity {

    public BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, LocateFragment.class.getName(), null);
        return fragment;
    }

}
