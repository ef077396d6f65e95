/*
 * Hosts the ad editor screen by building an ADEditorFragment and passing it the launching intent's
 * extras, so an ad parcelled under "info" opens prefilled.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

/**
 * 广告编辑
 */
public class ADEditorActivity extends BaseActivity {
    BaseFragment fragment;
    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, ADEditorFragment.class.getName(), null);
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
