/*
 * Shows the merchant introduction screen. Its floating button opens the apply form and then calls
 * finish() on this screen, and the back icon also calls finish().
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager;

import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentMerchantIntroductoryBinding;
import cn.synenor.rrwallet.util.JumpHelper;

public class MerchantIntroductoryFragment extends BaseFragment<FragmentMerchantIntroductoryBinding>{

    @Override
    public int setContent() {
        return R.layout.fragment_merchant_introductory;
    }

    @Override
    public void init() {
        bindingView.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the toMerchantApply overload without a bean, whereas the manager screen
                // passes its existing merchant record.
                JumpHelper.toMerchantApply(getActivity());
                finish();
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.merchant_apply_title), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
