/*
 * Hosts a TicketInfoFragment, which is created when the base activity asks for its fragment and
 * receives this activity's intent extras as its arguments.
 */
package cn.synenor.rrwallet.modules.coupon;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class TicketInfoActivity extends BaseActivity {

    public BaseFragment fragment;

    @Override
    protected Fragment getFragment() {

        fragment = (BaseFragment) Fragment.instantiate(this, TicketInfoFragment.class.getName(), null);
        fragment.setArguments(getIntent().getExtras());

        return fragment;
    }
}
