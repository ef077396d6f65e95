package cn.synenor.rrwallet.modules.friend.friend;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class AddFriendActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, AddFriendFragment.class.getName());
        // Passes the launching intent's extras ("phone") through as the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
