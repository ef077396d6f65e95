/*
 * Runs the form screen for creating a merchant coupon, backed by a CouponsManagerViewModel bound
 * to the layout as both data and event handler. init builds the view model, a date picker and a
 * category dialog, and loadData then fills that dialog from the server. The user picks a photo
 * through GalleryFinal, an end date through the picker, a category from the dialog and an address
 * from a location search result. Each choice is written into the view model, and addCoupon submits
 * them all in one request behind a loading dialog.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.qqtheme.framework.picker.DatePicker;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentAddCouponsBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

public class AddCouponsFragment extends BaseFragment<FragmentAddCouponsBinding> {
    private CouponsManagerViewModel viewModel;
    private DatePicker picker;
    /**
     * Request code passed to GalleryFinal; the result callback matches on it to know the path is
     * the coupon photo.
     */
    private static final int ACTION_PIC = 0x102;
    private CommonAdapter<CouponsCategoryBean> mAdapter;
    private AlertDialog mSearchResultDialog;
    private List<CouponsCategoryBean> couponsCategoryBeanList;
    private CstLoadingDialog dialog;

    //选择图片的结果回调
    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first selected photo is used, and an empty result list changes nothing.
            if (resultList.size() > 0) {
                String path = resultList.get(0).getPhotoPath();
                switch (reqeustCode) {
                    case ACTION_PIC://优惠券图片
                        viewModel.setCouponPhoto(path);
                        break;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getContext(), R.string.system_image_error, Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 4 with data is taken. Its "ll" and "location" extras
        // become the coordinates and address, and the address field, disabled in init, is enabled
        // for editing.
        if(requestCode == 4 && resultCode == Activity.RESULT_OK && data != null){
            viewModel.setLl(data.getStringExtra("ll"));
            viewModel.setAddress(data.getStringExtra("location"));
            bindingView.edtAddress.setEnabled(true);
        }
    }
    @Override
    public int setContent() {
        return R.layout.fragment_add_coupons;
    }

    @Override
    public void init() {
        // Built with the fragment's context because addCoupons needs it to produce the zoomed
        // upload image.
        viewModel = new CouponsManagerViewModel(getContext());
        bindingView.setEvent(this);
        bindingView.setData(viewModel);
        //时间选择器
        picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH_DAY);
        Date data = new Date();
        // Date.getYear counts from 1900 and getMonth from zero, so the offsets turn today into a
        // calendar year, month and day for the picker's lower bound.
        picker.setRangeStart(data.getYear() + 1900, data.getMonth() + 1, data.getDate());//今天以后
        // The upper bound is January 1 of the year ten years after the current one.
        picker.setRangeEnd(data.getYear() + 10 + 1900, 1, 1);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                onDateSet(year, month, day);
            }
        });
        RecyclerView listView = new RecyclerView(getContext());
        couponsCategoryBeanList = new ArrayList<>();
        // The adapter holds this same list object, so loadData clears and refills it in place
        // rather than replacing it.
        mAdapter = new CommonAdapter<CouponsCategoryBean>(couponsCategoryBeanList, R.layout.list_choosead_item, 18);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(manager);
        listView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked row's tag is read as an index into the category list.
                int index = (int) v.getTag();
                // The readable name is shown in the form, while the category value is what
                // addCoupons sends as "category".
                viewModel.setCouponTypeName(String.valueOf(couponsCategoryBeanList.get(index).getContent()));
                viewModel.setCouponType(couponsCategoryBeanList.get(index).getCategory());
                mSearchResultDialog.dismiss();
            }
        });
        // The category list lives inside this dialog, and selectCouponType only shows it.
        mSearchResultDialog = new AlertDialog.Builder(getContext()).create();
        mSearchResultDialog.setView(listView);
        bindingView.edtAddress.setEnabled(false);
    }

    @Override
    protected void loadData() {
        super.loadData();
        viewModel.getCouponTypes(new RequestImpl<List<CouponsCategoryBean>>() {
            @Override
            public void loadSuccess(List<CouponsCategoryBean> object) {
                // Clearing first keeps a repeated load from duplicating categories.
                couponsCategoryBeanList.clear();
                couponsCategoryBeanList.addAll(object);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
            }

            // The base fragment keeps the subscription, so the request is cancelled when the
            // fragment goes away.
            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.addcoupons_title), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Joins the picker's strings into the "yyyy-MM-dd" form that addCoupons later parses.
     */
    private void onDateSet(String year, String month, String day) {
        String selectedDate = year + "-" + month + "-" + day;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//小写的mm表示的是分钟
            Date exitDate = dateFormat.parse(selectedDate);
            // Rejects dates a full day or more in the past. At 10:00 today's midnight is
            // 36,000,000 ms back and is accepted; yesterday's midnight is 122,400,000 ms back, at
            // least 86,400,000, and is rejected.
            if(System.currentTimeMillis() - exitDate.getTime() >= 24 * 3600000) {
                Toast.makeText(getContext(), R.string.ac_exit_date_error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
        }
        // Reached both after a passing check and after a parse failure, so unparsable text is
        // still stored.
        viewModel.setEndTime(selectedDate);
    }

    public void chooseAddress(View v) {
        // Opens the location search; its result comes back through onActivityResult.
        JumpHelper.toSearchLocate(getActivity());
    }

    public void selectDate(View v) {
        picker.show();
    }

    public void selectPhoto(View v) {
        GalleryFinal.openGallerySingle(ACTION_PIC, onHanlderResultCallback);
    }

    public void selectCouponType(View v) {
        mSearchResultDialog.show();
    }

    /**
     * The loading dialog stays up until one of the two callbacks dismisses it.
     */
    public void addCoupon(View v) {
        dialog = new CstLoadingDialog(getContext());
        dialog.show();
        viewModel.addCoupons(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                // On success the server's reply is shown as a toast and the screen closes.
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                finish();
                dialog.dismiss();
            }

            @Override
            public void loadFailed(Object object) {
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void addSubscription(Subscription subscription) {

            }
        });
    }

}
