/*
 * Hosts SearchFriendFragment, created with no arguments through Fragment.instantiate and kept in
 * the fragment field before being returned.
 */
package cn.synenor.rrwallet.modules.friend;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class SearchFriendActivity extends BaseActivity {
    BaseFragment fragment;
    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, SearchFriendFragment.class.getName(), null);
        return fragment;
    }
}
