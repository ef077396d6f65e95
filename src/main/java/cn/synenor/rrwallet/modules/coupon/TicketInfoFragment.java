/*
 * Shows one coupon passed in as the "coupon" argument, fills in its details from the server, and
 * lets the user buy it with a PIN or redeem it. init binds the argument bean and sets the button
 * from the status it already carries. loadData then fetches the wares info, copies it onto that
 * same bean, builds the PIN dialog and price text, and sets the button again. upDateConvertBtn
 * picks the button's label, enabled state and click listener (convert or use) from the bean's
 * status and end time, and the request callbacks call it after changing the bean. The PIN dialog
 * and mPrice exist only after loadData succeeds.
 */
package cn.synenor.rrwallet.modules.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.synenor.rrwallet.BR;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentTicketinfoBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.discovery.CouponBean;
import cn.synenor.rrwallet.modules.discovery.DiscoveryViewModel;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.widget.CstInputPinDialog;
import cn.synenor.rrwallet.widget.CstPinInputCircleLayout;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

public class TicketInfoFragment extends BaseFragment<FragmentTicketinfoBinding> {

    /**
     * Created in the loadData success callback, so it is null until the wares info has loaded; the
     * convert listener relies on it being set.
     */
    private CstInputPinDialog mInputPinDialog;
    private DiscoveryViewModel mViewModel;
    private CouponBean mCouponBean;
    /**
     * Whole-number price text derived in loadData; it is shown in the PIN dialog and sent with the
     * PIN on purchase.
     */
    private String mPrice;
    /**
     * Redeems an owned coupon by its benefit number. On success the status is set locally to "0",
     * so upDateConvertBtn disables the button, and the first string returned is shown as the
     * message. A failure only shows the error and leaves the button as it was.
     */
    View.OnClickListener use = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final CstLoadingDialog loadingDialog = new CstLoadingDialog(getContext());
            loadingDialog.show();

            mViewModel.useTicket(mCouponBean.getBenefitno(), new RequestImpl<List<String>>() {

                @Override
                public void loadSuccess(List<String> object) {
                    mCouponBean.setStatus("0");
                    upDateConvertBtn();
                    loadingDialog.dismiss();
                    // The success list must contain at least one entry, since its first element is
                    // the message shown.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext()).setMessage(object.get(0));
                    dialog.show();
                }

                @Override
                public void loadFailed(Object object) {
                    loadingDialog.dismiss();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext()).setMessage(object.toString());
                    dialog.show();
                }

                @Override
                public void addSubscription(Subscription subscription) {

                }
            });
        }
    };
    /**
     * Buys the coupon: once the PIN dialog reports a complete entry, payForTicket is sent the
     * coupon id, mPrice and the entered PIN. On success the first returned bean replaces
     * mCouponBean, so status and fields come from the server response. On failure a retry button
     * reopens the dialog for a new entry.
     */
    View.OnClickListener convert = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mInputPinDialog.show();
            mInputPinDialog.setListeners(new CstPinInputCircleLayout.IOnCompletedListeners() {
                @Override
                public void onCompleted(String value) {
                    mViewModel.payForTicket(mCouponBean.getId(), mPrice, value,
                            new RequestImpl<List<CouponBean>>() {
                                @Override
                                public void loadSuccess(List<CouponBean> object) {
                                    // Cleared before dismissing so that a reopened dialog starts
                                    // with an empty PIN.
                                    mInputPinDialog.clear();
                                    mInputPinDialog.dismiss();
                                    mCouponBean = object.get(0);
                                    MLog.d("status", mCouponBean.getStatus() + "===" + object.get(0).getStatus());

                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext()).setMessage("兑换成功");
                                    dialog.show();

                                    // Runs after the bean is replaced so the button follows the
                                    // purchased coupon's new status.
                                    upDateConvertBtn();

                                }

                                @Override
                                public void loadFailed(Object object) {
                                    mInputPinDialog.clear();
                                    mInputPinDialog.dismiss();
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext()).setMessage(object.toString())
                                            .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    mInputPinDialog.show();
                                                }
                                            });
                                    dialog.show();
                                    Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void addSubscription(Subscription subscription) {

                                }
                            });
                }
            });
        }
    };

    @Override
    public int setContent() {
        return R.layout.fragment_ticketinfo;
    }

    /**
     * The bean bound here is the same object that loadData later changes field by field, so its
     * values are updated in place rather than rebound.
     */
    @Override
    public void init() {
        mCouponBean = getArguments().getParcelable("coupon");
        mViewModel = new DiscoveryViewModel();

        setTitleBar();

        upDateConvertBtn();

        bindingView.setEvent(this);
        bindingView.setVariable(BR.couponinfo, mCouponBean);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // With an empty id no request is made, so the PIN dialog and mPrice stay unset.
        if (!TextUtils.isEmpty(mCouponBean.getId())) {
            mViewModel.doGetWaresInfo(mCouponBean.getId(), new RequestImpl<List<CouponBean>>() {

                @Override
                public void loadSuccess(List<CouponBean> object) {
                    // Enabled first; the upDateConvertBtn call at the end may disable it again for
                    // a used or expired coupon.
                    bindingView.btnConvert.setEnabled(true);
                    CouponBean couponInfoBean = object.get(0);
                    // Server fields are copied onto the existing bean instead of replacing it,
                    // which keeps the status it arrived with.
                    mCouponBean.setInfo(couponInfoBean.getInfo());
                    mCouponBean.setWarespic(couponInfoBean.getWarespic());
                    mCouponBean.setEndtime(couponInfoBean.getEndtime());
                    SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.cdm_end_time), Locale.getDefault());
                    // The end time is in seconds and is multiplied by 1000 to get the milliseconds
                    // Date expects, e.g. 1,500,000,000 becomes 1,500,000,000,000 ms. The output
                    // pattern comes from a string resource.
                    mCouponBean.setEndtimeStr(sdf.format(new Date(couponInfoBean.getEndtime() * 1000l)));
                    mCouponBean.setName(couponInfoBean.getName());
                    mCouponBean.setAddress(couponInfoBean.getAddress());
                    mCouponBean.setPhone(couponInfoBean.getPhone());
                    mCouponBean.setPhoto(couponInfoBean.getPhoto());
                    mCouponBean.setPrice(couponInfoBean.getPrice());
                    mCouponBean.setRemain(couponInfoBean.getRemain());
                    mCouponBean.setOne(couponInfoBean.getOne());
                    mCouponBean.setCoords(couponInfoBean.getCoords());
                    mCouponBean.setCouponAddress(couponInfoBean.getCouponAddress());

                    mInputPinDialog = new CstInputPinDialog(getContext());
                    mInputPinDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    // Parses the price as a double and prints it with no decimals, e.g. "12.00"
                    // becomes "12".
                    mPrice = String.format(Locale.getDefault(), "%.0f", Double.valueOf(mCouponBean.getPrice()));
                    mInputPinDialog.setContent(getContext().getString(R.string.system_rrc, mPrice));

                    // The second format argument is capped at the remaining count: remain 3 with
                    // one 5 gives (3, 3), and remain 10 with one 5 gives (10, 5). Both values are
                    // parsed as integers, so they must be numeric text.
                    if (Integer.valueOf(mCouponBean.getRemain()) < Integer.valueOf(mCouponBean.getOne())) {
                        bindingView.txtSurplus.setText(getString(R.string.cdm_text_surplus, mCouponBean.getRemain(),
                                mCouponBean.getRemain()));
                    } else {
                        bindingView.txtSurplus.setText(getString(R.string.cdm_text_surplus, mCouponBean.getRemain(),
                                String.valueOf(mCouponBean.getOne())));
                    }
                    upDateConvertBtn();
                }

                @Override
                public void loadFailed(Object object) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext()).setMessage(object.toString())
                            .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    loadData();
                                }
                            });
                    // Not cancelable, so the dialog can only be left through retry, which reruns
                    // loadData from the start.
                    dialog.setCancelable(false);
                    dialog.show();
                }

                @Override
                public void addSubscription(Subscription subscription) {

                }
            });
        }
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.my_8), null);

        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * An empty status means not yet bought, so the button becomes a buy button wired to convert.
     * Status "1" stays usable until one day (86,400,000 ms) past the end time. Any other non-empty
     * status disables the button. The surplus text is hidden once the coupon has any status.
     */
    private void upDateConvertBtn() {
        if (TextUtils.isEmpty(mCouponBean.getStatus())) {
            bindingView.btnConvert.setText(R.string.cpi_buy);
            bindingView.btnConvert.setOnClickListener(convert);
        } else {
            bindingView.txtSurplus.setVisibility(View.GONE);
            if (mCouponBean.getStatus().equals("1")) {            //1     可用
                // Example: an end time of 1,000 s gives 1,000,000 ms plus 86,400,000 ms, so the
                // coupon stays usable while the clock reads below 87,400,000 ms.
                if (Long.valueOf(mCouponBean.getEndtime()) * 1000l + 24 * 60 * 60 * 1000l > System.currentTimeMillis()) {
                    bindingView.btnConvert.setText(R.string.cdm_ent);
                    bindingView.btnConvert.setEnabled(true);
                    bindingView.btnConvert.setOnClickListener(use);
                } else {
                    bindingView.btnConvert.setText(R.string.cdm_ent_no_time);
                    bindingView.btnConvert.setEnabled(false);
                }
            }else {                                                //0     不可用
                bindingView.btnConvert.setText(R.string.cdm_ent_no);
                bindingView.btnConvert.setEnabled(false);
            }
        }
    }

    /**
     * Opens the dialer with the coupon's phone number filled in; ACTION_DIAL does not place the
     * call itself.
     */
    public void callPhone(View v) {
        if (mCouponBean != null) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCouponBean.getPhone())));
        }
    }

    /**
     * Hands the coupon's address and coordinates back to the launching activity as a RESULT_OK
     * result under "address" and "locate", then closes it. A caller can read them only if it
     * started this activity for a result.
     */
    public void locateAddress(View v) {
        Intent intent = new Intent();
        MLog.d("locateAddress", mCouponBean.toString());
        intent.putExtra("address", mCouponBean.getCouponAddress());
        intent.putExtra("locate", mCouponBean.getCoords());

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
