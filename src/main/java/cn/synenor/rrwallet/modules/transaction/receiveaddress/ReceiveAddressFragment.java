/*
 * Shows the wallet's receive address and copies it to the clipboard. init makes this fragment the
 * layout's event target, so the layout's copy action can reach copy. It also creates the view
 * model that loadData later uses, so init must run before loadData. loadData fetches the address
 * list and binds one entry, and copy reads the address back from the displayed text view.
 */
package cn.synenor.rrwallet.modules.transaction.receiveaddress;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentReceiveAddressBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.transaction.TransactionViewModel;

import java.util.List;

import rx.Subscription;

public class ReceiveAddressFragment extends BaseFragment<FragmentReceiveAddressBinding> {

    private TransactionViewModel transactionViewModel;
    private ReceiveAddressBean receiveAddressBean;

    @Override
    public int setContent() {
        return R.layout.fragment_receive_address;
    }

    @Override
    public void init() {
        bindingView.setEvent(this);
        transactionViewModel = new TransactionViewModel();

    }

    @Override
    public void setTitleBar() {
        setTitleBG(R.color.gray4a4a4a);
        setTitleTxt(getString(R.string.my_4), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The request's subscription goes to addBaseSubscription, leaving its lifetime to
        // BaseFragment.
        transactionViewModel.getWalletAddress(new RequestImpl<List<ReceiveAddressBean>>() {
            @Override
            public void loadSuccess(List<ReceiveAddressBean> object) {
                // Only the first entry is bound, and an empty list leaves the current display
                // untouched; for example, three results show index 0.
                if (object.size() > 0) {
                    bindingView.setData(object.get(0));
                }
            }

            @Override
            public void loadFailed(Object object) {
                // String.valueOf turns a null failure into the text null instead of throwing.
                Toast.makeText(getContext(), String.valueOf(object), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }

    public void copy(View view) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(bindingView.txtAddress.getText());
        Toast.makeText(getContext(), R.string.buy_copy, Toast.LENGTH_SHORT).show();
    }
}
