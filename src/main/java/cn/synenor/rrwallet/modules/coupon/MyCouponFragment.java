/*
 * Shows the user's coupons in three tabs (unused, used and expired), each with its own list and
 * page counter, while one adapter and one DiscoveryViewModel are shared. Switching tabs sets the
 * view model's state and page to that tab's values, swaps the adapter's data and loads if the
 * tab's list is empty. Refresh and load-more adjust the current tab's counter and call loadData,
 * which copies the counter into the view model and requests that page. The response updates the
 * tab that made the request, and an empty or failed later page rolls that tab's counter back.
 */
package cn.synenor.rrwallet.modules.coupon;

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
     * These values are set as the view model's coupon state, and every switch in this class maps
     * them to a tab's list and counter.
     */
    private static final int UNUSE = 1;
    private static final int USED = 2;
    private static final int OVERDUE = 3;

    private DiscoveryViewModel mViewModel;

    private List<CouponBean> mUnUseList;
    private List<CouponBean> mUsedList;
    private List<CouponBean> mOverDueList;

    private CommonAdapter<CouponBean> mCouponsAdapter;

    private int mUnUsePage;
    private int mUsedPage;
    private int mOverDuePage;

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

        mViewModel.setCouponstate(UNUSE);
        // The adapter starts on the unused list, matching the state set just above.
        mCouponsAdapter = new CommonAdapter<>(mUnUseList, R.layout.list_coupon_item, 18);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.listCoupon.setLayoutManager(manager);
        bindingView.listCoupon.setAdapter(mCouponsAdapter);
        mCouponsAdapter.setOnClickListener(jump);
        bindingView.radiogTicket.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radiob_unuse:
                        mViewModel.setCouponstate(UNUSE);


                        // Restoring this tab's own page keeps the view model in step with the
                        // counter used for its next load-more.
                        mViewModel.setPage(mUnUsePage);
                        mCouponsAdapter.setData(mUnUseList);
                        mCouponsAdapter.notifyDataSetChanged();

                        // An empty list shows the reminder and triggers a refresh, so a tab is
                        // fetched the first time it is opened. A tab that already has data is
                        // shown without a request.
                        if (mUnUseList.size() == 0) {
                            bindingView.txtRemind.setVisibility(View.VISIBLE);
                            bindingView.refreshCoupon.autoRefresh();
                        } else {
                            bindingView.txtRemind.setVisibility(View.GONE);
                        }

                        break;
                    case R.id.radiob_used:
                        mViewModel.setCouponstate(USED);



                        mViewModel.setPage(mUsedPage);
                        mCouponsAdapter.setData(mUsedList);
                        mCouponsAdapter.notifyDataSetChanged();

                        if (mUsedList.size() == 0) {
                            bindingView.txtRemind.setVisibility(View.VISIBLE);
                            bindingView.refreshCoupon.autoRefresh();
                        } else {
                            bindingView.txtRemind.setVisibility(View.GONE);
                        }

                        break;
                    case R.id.radiob_overdue:
                        mViewModel.setCouponstate(OVERDUE);



                        mViewModel.setPage(mOverDuePage);
                        mCouponsAdapter.setData(mOverDueList);
                        mCouponsAdapter.notifyDataSetChanged();

                        if (mOverDueList.size() == 0) {
                            bindingView.txtRemind.setVisibility(View.VISIBLE);
                            bindingView.refreshCoupon.autoRefresh();
                        } else {
                            bindingView.txtRemind.setVisibility(View.GONE);
                        }

                        break;
                }
            }
        });
        bindingView.refreshCoupon.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh resets only the current tab's counter, and the other tabs keep their
                // position.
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
                // The counter is raised before loading. loadSuccess or loadFailed lowers it again
                // if that page brings nothing.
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

        // The view model's page may lag behind the counter the refresh listener just changed, so
        // the counter is copied in here before the request.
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

        // These are captured now because the user may switch tabs before the response arrives, and
        // the callbacks use them, not the view model, to pick the list and counter. For example, a
        // load-more on the used tab at page 2 that finishes after a switch to expired still
        // appends to mUsedList.
        final int requestState = mViewModel.getCouponstate();
        final int requestPage = mViewModel.getPage();

        mViewModel.getUserCoupon(new RequestImpl<List<CouponBean>>() {
            @Override
            public void loadSuccess(List<CouponBean> object) {

                bindingView.refreshCoupon.finishRefresh();
                bindingView.refreshCoupon.finishRefreshLoadMore();

                // An empty page 0 means the tab has no coupons, so the reminder is shown. An empty
                // later page means the end was passed, so the counter is lowered and the next
                // load-more asks for the same page again.
                if (object.size() > 0) {
                    bindingView.txtRemind.setVisibility(View.GONE);
                } else {
                    if (requestPage == 0)
                        bindingView.txtRemind.setVisibility(View.VISIBLE);
                    else {
                        switch (requestState) {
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

                // Page 0 replaces the requesting tab's list, and later pages append. The state and
                // page are those the request was made for.
                if (requestPage == 0) {

                    switch (requestState) {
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

                switch (requestState) {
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

                // The adapter shows only the current tab's list. A response for another tab
                // changes data that appears when that tab is selected.
                mCouponsAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {

                // A failed first page empties that tab's list and shows the reminder, so old items
                // are not left on screen.
                if (requestPage == 0) {

                    bindingView.txtRemind.setVisibility(View.VISIBLE);

                    switch (requestState) {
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

                // A failed later page only undoes the increment and leaves the loaded items in
                // place.
                if (requestPage > 0) {
                    switch (requestState) {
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

                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();

                bindingView.refreshCoupon.finishRefresh();
                bindingView.refreshCoupon.finishRefreshLoadMore();

            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }

    /**
     * The tapped item's tag is its position in the current tab's list. If the state matches none
     * of the three tabs, the fresh empty CouponBean is passed on.
     */
    View.OnClickListener jump = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponBean bean = new CouponBean();

            switch (mViewModel.getCouponstate()) {
                case UNUSE:
                    bean = mUnUseList.get(((int) v.getTag()));
                    break;
                case USED:
                    bean = mUsedList.get(((int) v.getTag()));
                    break;
                case OVERDUE:
                    bean = mOverDueList.get(((int) v.getTag()));
                    break;
            }

            MLog.d("loadmore", bean.toString());

            // The end-time pattern comes from a string resource, so it can differ by locale.
            SimpleDateFormat format = new SimpleDateFormat(getString(R.string.cdm_end_time), Locale.getDefault());

            // getEndtime is in seconds, and multiplying by 1000L gives the milliseconds Date
            // expects in long arithmetic. For example, 1,600,000,000 seconds becomes
            // 1,600,000,000,000 ms without int overflow.
            bean.setEndtimeStr(format.format(new Date(bean.getEndtime() * 1000L)));

            // The formatted text is stored on the bean before the bean is passed to the detail
            // screen.
            JumpHelper.toTicketInfo(getActivity(), bean);
        }
    };

}
