/*
 * Shows who received a given coupon, split into an unused tab and a used tab, each with its own
 * list and page counter, while both tabs share one adapter and one view model. The coupon id comes
 * from the fragment arguments under "id". The radio group sets the view model's state and page,
 * points the adapter at that tab's list, and triggers a refresh when the list is empty. The
 * refresh listener resets or advances the active tab's counter and calls loadData, which copies
 * the counter into the view model, saves the state and page in finals, and fetches. The callbacks
 * then use those saved values to update the correct list and counter.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentReceiveCouponInfoBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.ReceiveCouponInfoBean;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Functions:领取优惠券信息
 */
public class ReceiveCouponInfoFragment extends BaseFragment<FragmentReceiveCouponInfoBinding> {

    /**
     * Keeping separate lists for the two tabs preserves each tab's loaded pages when the user
     * switches between them.
     */
    private List<ReceiveCouponInfoBean> mUnUseList;
    private List<ReceiveCouponInfoBean> mUsedList;
    private CommonAdapter<ReceiveCouponInfoBean> mCouponsAdapter;

    private CouponsManagerViewModel mViewModel;
    /**
     * Values of the view model's coupon state, used to choose which tab's list and counter an
     * operation touches.
     */
    private static final int USED =1;
    private static final int UNUSE = 2;

    private int mUnUsePage;//未使用的页数
    /**
     * Zero-based page counter for the used tab, changed only while the used state is active.
     */
    private int mUsedPage;
    /**
     * Stays null when no arguments are set, and is passed unchanged to every request.
     */
    private String mId;

    @Override
    public int setContent() {
        return R.layout.fragment_receive_coupon_info;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getString("id");
        }
        mUnUsePage = 0;
        mUsedPage = 0;

        mUnUseList = new ArrayList<>();
        mUsedList = new ArrayList<>();
        mViewModel = new CouponsManagerViewModel();
        // Starts in state 2, which is UNUSE, to match the adapter's initial list mUnUseList.
        mViewModel.setCouponstate(2);
        bindingView.setData(mViewModel);
        mCouponsAdapter = new CommonAdapter<>(mUnUseList, R.layout.list_receive_coupon_info, 23);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.listCoupon.setLayoutManager(manager);
        bindingView.listCoupon.setAdapter(mCouponsAdapter);
        bindingView.radiogTicket.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.radiob_unuse:
                        mViewModel.setCouponstate(UNUSE);
                        // The tab's own counter is copied into the view model, because the load
                        // takes its page from there.
                        mViewModel.setPage(mUnUsePage);
                        // Swaps the adapter's data source to this tab's list; no request is made
                        // if the list already has rows.
                        mCouponsAdapter.setData(mUnUseList);
                        mCouponsAdapter.notifyDataSetChanged();
                        // An empty tab shows the reminder and calls autoRefresh, whose onRefresh
                        // resets this tab's counter and loads page 0.
                        if (mUnUseList.size() ==0){
                            bindingView.txtRemind.setVisibility(View.VISIBLE);
                            bindingView.refreshCoupon.autoRefresh();
                        }else bindingView.txtRemind.setVisibility(View.GONE);
                        break;
                    case R.id.radiob_used:
                        mViewModel.setCouponstate(USED);
                        mViewModel.setPage(mUsedPage);
                        mCouponsAdapter.setData(mUsedList);
                        mCouponsAdapter.notifyDataSetChanged();
                        if (mUsedList.size() == 0){
                            bindingView.txtRemind.setVisibility(View.VISIBLE);
                            bindingView.refreshCoupon.autoRefresh();
                        }else bindingView.txtRemind.setVisibility(View.GONE);
                        break;
                }
            }
        });
        bindingView.refreshCoupon.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Only the active tab's counter is reset, so the other tab keeps its loaded pages.
                switch (mViewModel.getCouponstate()) {
                    case USED:
                        mUsedPage = 0;
                        break;
                    case UNUSE:
                        mUnUsePage = 0;
                        break;
                }
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advances only the active tab; for example, with unused pages 0 and 1 loaded,
                // mUnUsePage becomes 2.
                switch (mViewModel.getCouponstate()) {
                    case USED:
                        mUsedPage++;
                        break;
                    case UNUSE:
                        mUnUsePage++;
                        break;
                }
                loadData();
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.cdm_list), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The active counter is pushed into the view model before the request. The callbacks use
        // the requested page to decide between clearing the list and rolling back the counter.
        switch (mViewModel.getCouponstate()) {
            case USED:
                mViewModel.setPage(mUsedPage);
                break;
            case UNUSE:
                mViewModel.setPage(mUnUsePage);
                break;
        }
        // Captured so that a response arriving after a tab switch still updates the tab that made
        // the request, not the tab now shown.
        final int state = mViewModel.getCouponstate();
        final int page = mViewModel.getPage();

        mViewModel.getMerChantCouponsConvertLog(mId, new RequestImpl<List<ReceiveCouponInfoBean>>() {
            @Override
            public void loadSuccess(List<ReceiveCouponInfoBean> object) {

                bindingView.refreshCoupon.finishRefresh();
                bindingView.refreshCoupon.finishRefreshLoadMore();
                // Any rows in the response hide the reminder, whichever page was requested.
                if (object.size() > 0) {
                    bindingView.txtRemind.setVisibility(View.GONE);
                } else {
                    // An empty first page shows the reminder. An empty later page undoes the
                    // load-more step: asking for page 3 and getting no rows sets the counter back
                    // to 2, so the next load-more asks for 3 again.
                    if (page == 0)
                        bindingView.txtRemind.setVisibility(View.VISIBLE);
                    else
                        switch (state) {
                            case USED:
                                mUsedPage--;
                                break;
                            case UNUSE:
                                mUnUsePage--;
                                break;
                        }
                }
                // page still holds the requested page even if the counter was just
                // decremented, because only the local counter changed. So page 0 always replaces
                // the list.
                if (page == 0)
                    switch (state) {
                        case USED:
                            mUsedList.clear();
                            break;
                        case UNUSE:
                            mUnUseList.clear();
                            break;
                    }

                // Rows go into the requesting tab's list, and the adapter is notified even when
                // that list is not the one currently shown.
                switch (state) {
                    case USED:
                        mUsedList.addAll(object);
                        break;
                    case UNUSE:
                        mUnUseList.addAll(object);
                        break;
                }
                mCouponsAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {
                // A failed first page empties that tab and shows the reminder rather than leaving
                // the old rows in place.
                if (page == 0) {
                    bindingView.txtRemind.setVisibility(View.VISIBLE);
                    switch (state) {
                        case USED:
                            mUsedList.clear();
                            break;
                        case UNUSE:
                            mUnUseList.clear();
                            break;
                    }
                    mCouponsAdapter.notifyDataSetChanged();
                }
                // A failed later page keeps the rows already loaded and only rolls the counter
                // back, so the same page is requested next time.
                if (page > 0)
                    switch (state) {
                        case USED:
                            mUsedPage--;
                            break;
                        case UNUSE:
                            mUnUsePage--;
                            break;
                    }
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                // The refresh indicators are stopped on failure as well, so the layout does not
                // stay in a loading state.
                bindingView.refreshCoupon.finishRefresh();
                bindingView.refreshCoupon.finishRefreshLoadMore();
            }

            @Override
            public void addSubscription(Subscription subscription) {

            }
        });

    }
}
