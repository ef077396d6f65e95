package cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment.AddCouponsFragment;

/**
 * 添加优惠券
 */
public class AddCouponsActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, AddCouponsFragment.class.getName(), null);
        return fragment;
    }

    /**
     * The location picker is started with this activity (JumpHelper.toSearchLocate), so its result
     * arrives here and is handed on to the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
