/*
 * Shows a SearchResultFragment that gets the launching intent's extras as its arguments. The
 * fragment itself reads the result list straight from this activity's intent.
 */
package cn.synenor.rrwallet.modules.friend.friend.search;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class SearchResultActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, SearchResultFragment.class.getName());
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
