/*
 * A menu screen for an existing merchant. It holds the MerchantBean from its "info" argument and
 * offers four buttons, bound through setEvent(this): merchant info, ads, red packets and coupons.
 * Only the merchant info jump passes the bean on, so the apply screen opens with this merchant's
 * data. The other jumps pass just the activity.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.fragment;

import android.os.Bundle;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentMerchantManagerBinding;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.MerchantBean;
import cn.synenor.rrwallet.util.JumpHelper;

public class MerchantManagerFragment extends BaseFragment<FragmentMerchantManagerBinding> {

    private MerchantBean merchantBean;

    @Override
    public int setContent() {
        return R.layout.fragment_merchant_manager;
    }

    @Override
    public void init() {
        bindingView.setEvent(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Holds null if the bundle exists but has no "info" entry.
            merchantBean = bundle.getParcelable("info");
        } else {
            // Unlike the apply screen, this fallback bean keeps its default status.
            merchantBean = new MerchantBean();
        }

    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.merchant_manager), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void goMerchantInfo(View v) {
        // Passes the held bean to the apply screen, so the form opens with this merchant's data
        // filled in.
        JumpHelper.toMerchantApply(merchantBean, getActivity());
    }

    public void goADManager(View v) {

        JumpHelper.toADManager(getActivity());

    }

    public void goRedPacketManager(View v) {
        JumpHelper.toRedPacketManager(getActivity());
    }

    public void goCouponsManager(View v) {
        JumpHelper.toCouponManager(getActivity());
    }
}
