/*
 * Shows the pay layout. In init it builds a progress dialog that can't be cancelled and shows the
 * waiting message, then attaches a listener to the password view's input-finish event. setTitleBar
 * adds nothing to the title bar.
 */
package cn.synenor.rrwallet.modules.pay;

import android.app.ProgressDialog;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentPayBinding;
import cn.synenor.rrwallet.widget.KeyEditView;

public class PayFragment extends BaseFragment<FragmentPayBinding> {


    @Override
    public int setContent() {
        return R.layout.fragment_pay;
    }

    @Override
    public void init() {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage(getString(R.string.system_net_wailt));
        dialog.setCancelable(false);
        bindingView.pwdView.setOnFinishInput(new KeyEditView.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String content) {
            }
        });
    }

    @Override
    public void setTitleBar() {

    }

}
