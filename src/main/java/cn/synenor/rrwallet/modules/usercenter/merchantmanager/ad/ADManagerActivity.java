/*
 * Hosts the ad list screen by creating an ADManagerFragment; unlike the editor activity, it passes
 * no intent extras on.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

/**
 * 广告管理
 */
public class ADManagerActivity extends BaseActivity {

    BaseFragment fragment;
    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, ADManagerFragment.class.getName(), null);
        return fragment;
    }
}
