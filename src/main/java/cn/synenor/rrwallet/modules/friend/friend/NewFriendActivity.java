/*
 * Shows a NewFriendFragment as this screen's content. The fragment is built with no arguments each
 * time the base activity asks for it, and a reference to it is kept.
 */
package cn.synenor.rrwallet.modules.friend.friend;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class NewFriendActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, NewFriendFragment.class.getName(), null);
        return fragment;
    }
}
