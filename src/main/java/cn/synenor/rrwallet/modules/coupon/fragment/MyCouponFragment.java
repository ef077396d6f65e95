/*
 * Shows the user's coupons in one list, split across three tabs (unused, used, overdue) chosen by
 * a radio group. Each tab keeps its own list and page counter, and the view model's coupon state
 * says which tab a request serves. Pull-to-refresh resets the current tab's page to 0 and
 * load-more increments it. Both then call loadData, whose callbacks replace the list on page 0,
 * append on later pages, and roll the counter back after an empty or failed later page. Tapping an
 * item formats its end time and opens the ticket detail screen.
 */
package cn.synenor.rrwallet.modules.coupon.fragment;

import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentMycouponBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.discovery.CouponBean;
import cn.synenor.rrwallet.modules.discovery.DiscoveryViewModel;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

public class MyCouponFragment extends BaseFragment<FragmentMycouponBinding> {
    /**
     * These codes are passed to setCouponstate and compared with getCouponstate everywhere the
     * current tab is chosen.
     */
    private static final int UNUSE = 1;
    private static final int USED = 2;
    private static final int OVERDUE = 3;
    /**
     * Zero-based page counters, one per tab, so switching tabs keeps each tab's paging position.
     */
    private int mUnUsePage;
    private int mUsedPage;
    private int mOverDuePage;
    /**
     * A single adapter serves all tabs; setData swaps which list it shows, and the lists are
     * changed in place and then announced with notifyDataSetChanged.
     */
    private CommonAdapter<CouponBean> mCouponsAdapter;
    private List<CouponBean> mUnUseList;
    private List<CouponBean> mUsedList;
    private List<CouponBean> mOverDueList;
    private DiscoveryViewModel mViewModel;


    @Override
    public int setContent() {
        return R.layout.fragment_mycoupon;
    }

    @Override
    public void init() {
        mUnUsePage = 0;
        mUsedPage = 0;
        mOverDuePage = 0;
        mUnUseList = new ArrayList<>();
        mUsedList = new ArrayList<>();
        mOverDueList = new ArrayList<>();
        mViewModel = new DiscoveryViewModel();

        // Starts on the unused tab, matching the adapter's initial binding to mUnUseList.
        mViewModel.setCouponstate(UNUSE);
        // 18: data binding variable id for the list item layout
        mCouponsAdapter = new CommonAdapter<>(mUnUseList, R.layout.list_coupon_item, 18);
        LinearLayoutManager mlayoutmanager = new LinearLayoutManager(getContext());
        bindingView.listCoupon.setLayoutManager(mlayoutmanager);
        bindingView.listCoupon.setAdapter(mCouponsAdapter);
        // jump reads the tapped item's position from the view tag.
        mCouponsAdapter.setOnClickListener(jump);
        bindingView.radiogTicket.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Switching tabs restores that tab's page and list. An empty list shows the hint
                // and starts autoRefresh, which goes through onRefresh and loads page 0; a
                // non-empty list is shown from memory without a request.
                switch (checkedId) {
                    case R.id.radiob_unuse:
                        mViewModel.setCouponstate(UNUSE);
                        mViewModel.setPage(mUnUsePage);
                        mCouponsAdapter.setData(mUnUseList);
                        mCouponsAdapter.notifyDataSetChanged();
                        if(mUnUseList.size()==0){
                            bindingView.txtRemind.setVisibility(View.VISIBLE);
                            bindingView.refreshCoupon.autoRefresh();
                        }else{
                            bindingView.txtRemind.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.radiob_used:
                        mViewModel.setCouponstate(USED);
                        mViewModel.setPage(mUsedPage);
                        mCouponsAdapter.setData(mUsedList);
                        mCouponsAdapter.notifyDataSetChanged();
                        if(mUsedList.size()==0){
                            bindingView.txtRemind.setVisibility(View.VISIBLE);
                            bindingView.refreshCoupon.autoRefresh();
                        }else{
                            bindingView.txtRemind.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.radiob_overdue:
                        mViewModel.setCouponstate(OVERDUE);
                        mViewModel.setPage(mOverDuePage);
                        mCouponsAdapter.setData(mOverDueList);
                        mCouponsAdapter.notifyDataSetChanged();
                        if(mOverDueList.size()==0){
                            bindingView.txtRemind.setVisibility(View.VISIBLE);
                            bindingView.refreshCoupon.autoRefresh();
                        }else{
                            bindingView.txtRemind.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        bindingView.refreshCoupon.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Resetting to 0 before loadData makes the success callback clear the tab's list
                // before adding the fresh results.
                switch (mViewModel.getCouponstate()) {
                    case UNUSE:
                        mUnUsePage = 0;
                        break;
                    case USED:
                        mUsedPage = 0;
                        break;
                    case OVERDUE:
                        mOverDuePage = 0;
                        break;
                }
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // For example, the used tab goes from page 2 to 3; if page 3 comes back empty,
                // loadSuccess moves it back to 2.
                switch (mViewModel.getCouponstate()) {
                    case UNUSE:
                        mUnUsePage++;
                        break;
                    case USED:
                        mUsedPage++;
                        break;
                    case OVERDUE:
                        mOverDuePage++;
                        break;
                }
                loadData();
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.my_12), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // Copies the current tab's counter into the view model so the page read below matches it.
        switch (mViewModel.getCouponstate()) {
            case UNUSE:
                mViewModel.setPage(mUnUsePage);
                break;
            case USED:
                mViewModel.setPage(mUsedPage);
                break;
            case OVERDUE:
                mViewModel.setPage(mOverDuePage);
                break;
        }
        // Snapshots taken at request time; the callbacks use these instead of the view model,
        // whose state may have changed by the time the response arrives.
        final int state = mViewModel.getCouponstate();
        final int page = mViewModel.getPage();
        mViewModel.getUserCoupon(new RequestImpl<List<CouponBean>>() {

            @Override
            public void loadSuccess(List<CouponBean> object) {
                // Both are stopped because either a refresh or a load-more may have started this
                // request.
                bindingView.refreshCoupon.finishRefresh();
                bindingView.refreshCoupon.finishRefreshLoadMore();
                // An empty first page shows the hint. An empty later page undoes the increment, so
                // the next load-more asks for the same page number again.
                if(object.size()>0){
                    bindingView.txtRemind.setVisibility(View.GONE);
                }else {
                    if(page==0){
                        bindingView.txtRemind.setVisibility(View.VISIBLE);
                    }else{
                        switch (state) {
                            case UNUSE:
                                mUnUsePage--;
                                break;
                            case USED:
                                mUsedPage--;
                                break;
                            case OVERDUE:
                                mOverDuePage--;
                                break;
                        }
                    }
                }
                // Page 0 replaces the tab's contents; any later page is appended to what is
                // already there.
                if(page==0) {
                    switch (state) {
                        case UNUSE:
                            mUnUseList.clear();
                            break;
                        case USED:
                            mUsedList.clear();
                            break;
                        case OVERDUE:
                            mOverDueList.clear();
                            break;
                    }
                }
                // The target list is picked by the tab that was selected when the request was made.
                switch (state) {
                    case UNUSE:
                        mUnUseList.addAll(object);
                        break;
                    case USED:
                        mUsedList.addAll(object);
                        break;
                    case OVERDUE:
                        mOverDueList.addAll(object);
                        break;
                }
                // The adapter shows only the current tab's list, so results for another tab appear
                // only when that tab is selected again.
                mCouponsAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {
                // A failed first page empties the list and shows the hint. A failed later page
                // keeps the loaded items and rolls back the counter, for example from 3 to 2, so a
                // retry asks for page 3 again.
                if(page==0) {
                    bindingView.txtRemind.setVisibility(View.VISIBLE);
                    switch (state) {
                        case UNUSE:
                            mUnUseList.clear();
                            break;
                        case USED:
                            mUsedList.clear();
                            break;
                        case OVERDUE:
                            mOverDueList.clear();
                            break;
                    }
                    mCouponsAdapter.notifyDataSetChanged();
                }
                if(page>0){
                    switch (state) {
                        case UNUSE:
                            mUnUsePage--;
                            break;
                        case USED:
                            mUsedPage--;
                            break;
                        case OVERDUE:
                            mOverDuePage--;
                            break;
                    }
                }
                // The message shown is the failure object's toString().
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                bindingView.refreshCoupon.finishRefresh();
                bindingView.refreshCoupon.finishRefreshLoadMore();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                // Registers the request's subscription with the base fragment through
                // addBaseSubscription.
                addBaseSubscription(subscription);
            }
        });
    }

    View.OnClickListener jump = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The default new bean is kept only if the state matches none of the three codes.
            CouponBean couponBean = new CouponBean();
            switch (mViewModel.getCouponstate()) {
                case UNUSE:
                    // The tag holds the adapter position as an Integer, used as an index into the
                    // current tab's list.
                    couponBean = mUnUseList.get((int) v.getTag());
                    break;
                case USED:
                    couponBean = mUsedList.get((int) v.getTag());
                    break;
                case OVERDUE:
                    couponBean = mOverDueList.get((int) v.getTag());
                    break;
            }
            MLog.d("loadmore",couponBean.toString());
            // The date pattern comes from the cdm_end_time string resource and is formatted in the
            // device's default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.cdm_end_time), Locale.getDefault());
            // getEndtime is in seconds; the 1000L literal makes the product a long, so
            // 1,500,000,000 s becomes 1,500,000,000,000 ms without int overflow.
            couponBean.setEndtimeStr(simpleDateFormat.format(new Date(couponBean.getEndtime()*1000L)));
            // The bean handed to the detail screen carries the formatted end time set just above.
            JumpHelper.toTicketInfo(getActivity(), couponBean);
        }
    };
}
