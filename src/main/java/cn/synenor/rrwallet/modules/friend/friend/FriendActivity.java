/*
 * Gives BaseActivity a FriendFragment, created without arguments, whenever it asks through
 * getFragment.
 */
package cn.synenor.rrwallet.modules.friend.friend;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class FriendActivity extends BaseActivity {

    /**
     * The fragment getFragment created last.
     */
    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, FriendFragment.class.getName(), null);
        return fragment;
    }
}
