package cn.synenor.rrwallet.modules.coupon;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.util.JumpHelper;

public class MyCouponActivity extends BaseActivity {

    public BaseFragment fragment;

    @Override
    protected Fragment getFragment() {

        fragment = (BaseFragment) Fragment.instantiate(this, MyCouponFragment.class.getName(), null);

        return fragment;
    }

    /**
     * A coupon detail opened from this list answers here; its location result is passed on to the
     * screen that opened this list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JumpHelper.TICKET_INFO && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
