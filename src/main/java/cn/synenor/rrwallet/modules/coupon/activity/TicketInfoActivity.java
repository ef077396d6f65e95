/*
 * Hosts a TicketInfoFragment, passing it the launching intent's extras as its arguments and
 * keeping the instance in the public fragment field.
 */
package cn.synenor.rrwallet.modules.coupon.activity;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.modules.coupon.fragment.TicketInfoFragment;

public class TicketInfoActivity extends BaseActivity {
    public BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, TicketInfoFragment.class.getName(), null);
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
