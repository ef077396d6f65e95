/*
 * Acts as the merchant management hub. It keeps the merchant record from its arguments and offers
 * four binding-wired buttons: one reopens the apply form with that record, and the others open the
 * ad, red packet and coupon managers.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

import android.os.Bundle;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentMerchantManagerBinding;
import cn.synenor.rrwallet.util.JumpHelper;

public class MerchantManagerFragment extends BaseFragment<FragmentMerchantManagerBinding>{

    private MerchantBean merchantBean;

    @Override
    public int setContent() {
        return R.layout.fragment_merchant_manager;
    }

    @Override
    public void init() {
        // Registers this fragment as the binding's event target so the layout's buttons can call
        // the go methods below.
        bindingView.setEvent(this);
        Bundle bundle = getArguments();
        if(bundle != null){
            merchantBean = (MerchantBean)bundle.getParcelable("info");
        }else{
            // Without arguments, an empty bean is used, so goMerchantInfo still passes a non-null
            // record.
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

    public void goMerchantInfo(View v){
        JumpHelper.toMerchantApply(merchantBean, getActivity());
    }

    public void goADManager(View v){
        JumpHelper.toADManager(getActivity());
    }

    public void goRedPacketManager(View v){
        JumpHelper.toRedPacketManager(getActivity());
    }

    public void goCouponsManager(View v){
        JumpHelper.toCouponManager(getActivity());
    }
}
