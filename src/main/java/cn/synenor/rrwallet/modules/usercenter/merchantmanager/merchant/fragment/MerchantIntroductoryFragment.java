/*
 * Shows the merchant introduction screen, with a title bar and a floating button. Tapping the
 * button opens the merchant application screen through JumpHelper without passing a bean, then
 * calls finish(). The back button in the title bar calls finish() as well.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.merchant.fragment;

import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentMerchantIntroductoryBinding;
import cn.synenor.rrwallet.util.JumpHelper;

public class MerchantIntroductoryFragment extends BaseFragment<FragmentMerchantIntroductoryBinding> {

    @Override
    public int setContent() {
        return R.layout.fragment_merchant_introductory;
    }

    @Override
    public void init() {

        bindingView.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bean is passed here, unlike the manager screen's path to the same apply
                // screen.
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
