/*
 * Screen for buying coins: it shows a balance passed in through the fragment arguments, starts a
 * purchase through TransactionViewModel when the buy button is tapped, and opens a payment dialog
 * built from the returned order. TransactionViewModel is created in init, and loadData and the
 * click handler use that instance, so init must run before either. Each request hands its Rx
 * subscription to addBaseSubscription on the base fragment. The title bar's back button closes the
 * activity, and its right-hand text opens the purchase history.
 */
package cn.synenor.rrwallet.modules.transaction.BuyCoin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentBuyCoinBinding;
import cn.synenor.rrwallet.dialogs.PayDiaolog;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.transaction.TransactionViewModel;
import cn.synenor.rrwallet.util.JumpHelper;

import java.math.BigDecimal;
import java.util.List;

import rx.Subscription;

public class BuyCoinFragment extends BaseFragment<FragmentBuyCoinBinding> {
    private TransactionViewModel mViewModel;

    @Override
    public int setContent() {
        return R.layout.fragment_buy_coin;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        // The arguments are null when the activity was started without extras, so the balance text
        // then keeps its layout value.
        if (bundle != null) { //通过bundle取得你放置的数据

            String balance = bundle.getString("balance");

            // An empty or missing balance is also skipped, so the view never shows a blank string
            // in place of the default.
            if (!TextUtils.isEmpty(balance)) {
                bindingView.txtBalance.setText(balance);
            }

        }


        mViewModel = new TransactionViewModel();
        // Binding the view model lets the layout read and write its fields, so buyCoin can take
        // its input from there and needs no arguments from this fragment.
        bindingView.setViewmodel(mViewModel);
        bindingView.btnBuycoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.buyCoin(new RequestImpl<List<BuyCoinResultBean>>() {
                    @Override
                    public void loadSuccess(List<BuyCoinResultBean> object) {
                        // Only the first result is used; its order number, total and notify URL
                        // are the three values the payment dialog needs.
                        BuyCoinResultBean buyCoinResultBean = object.get(0);
                        PayDiaolog payDiaolog = new PayDiaolog(getContext(), buyCoinResultBean.getOrderno(),
                                buyCoinResultBean.getTotal(), buyCoinResultBean.getNotifyurl());
                        payDiaolog.show();
                    }

                    @Override
                    public void loadFailed(Object object) {
                        // String.valueOf is used so that a failure object of any type, including
                        // null, turns into text for the toast.
                        Toast.makeText(getContext(), String.valueOf(object), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void addSubscription(Subscription subscription) {
                        // Passing the subscription to the base fragment lets the base class manage
                        // the request's lifetime together with the fragment.
                        addBaseSubscription(subscription);
                    }
                });
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getResources().getString(R.string.my_1), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        setTitleRightTxt(getResources().getString(R.string.buy_info), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase-history screen, which is BuyRecordActivity in this module.
                JumpHelper.toBuyRecord(getActivity());
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        mViewModel.getPrice(new RequestImpl<List<BigDecimal>>() {
            @Override
            public void loadSuccess(List<BigDecimal> object) {

            }

            @Override
            public void loadFailed(Object object) {

            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }


}
