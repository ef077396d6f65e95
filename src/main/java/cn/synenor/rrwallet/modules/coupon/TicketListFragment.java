/*
 * Lists coupons of one type, fetched for a location delivered over EventBus. init builds the list
 * view and adapter on one shared mCouponList and starts an automatic refresh. Each refresh
 * registers the fragment with EventBus. The sticky LocateListener handler then requests wares for
 * that location and type, removes the event and unregisters. The request callback refills the
 * shared list and stops the refresh indicator, and tapping a row opens the details for the bean at
 * that row's tagged position.
 */
package cn.synenor.rrwallet.modules.coupon;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentTicketBinding;
import cn.synenor.rrwallet.eventbus.LocateListener;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.discovery.CouponBean;
import cn.synenor.rrwallet.modules.discovery.DiscoveryViewModel;
import cn.synenor.rrwallet.util.JumpHelper;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class TicketListFragment extends BaseFragment<FragmentTicketBinding> {

    private List<CouponBean> mCouponList;
    private CommonAdapter<CouponBean> mCommonAdapter;
    private DiscoveryViewModel mViewModel;

    /**
     * One of the TicketType values, read from the "type" argument; it picks the title and is sent
     * with each wares request.
     */
    private int mType;

    @Override
    public int setContent() {
        return R.layout.fragment_ticket;
    }

    @Override
    public void init() {
        mType = getArguments().getInt("type");

        mViewModel = new DiscoveryViewModel();
        mCouponList = new ArrayList<>();
        setTitleBar();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.listTicket.setLayoutManager(manager);
        // The adapter keeps this list, so later updates change its contents rather than assigning
        // a new list.
        mCommonAdapter = new CommonAdapter<>(mCouponList, R.layout.list_coupon_item, 18);
        bindingView.listTicket.setAdapter(mCommonAdapter);

        mCommonAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's tag must hold its Integer position in mCouponList.
                CouponBean couponBean = mCouponList.get((Integer) v.getTag());
                JumpHelper.toTicketInfo(getActivity(), couponBean);
            }
        });

        bindingView.refreshTicket.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Registering is what triggers the fetch: a pending sticky LocateListener is
                // delivered at once to onRefreshContacts. The check avoids registering twice if a
                // refresh starts while the fragment is still registered.
                if (!EventBus.getDefault().isRegistered(TicketListFragment.this))
                    EventBus.getDefault().register(TicketListFragment.this);
            }
        });

        bindingView.refreshTicket.autoRefresh();
    }

    @Override
    public void setTitleBar() {
        // Any other type leaves the title unset.
        switch (mType) {
            case TicketType.VOUCHERS:
                setTitleTxt(getString(R.string.c_cash_coupon), null);
                break;
            case TicketType.COUPONS:
                setTitleTxt(getString(R.string.my_8), null);
                break;
        }

        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshContacts(final LocateListener event) {
        mViewModel.doGetWares(event.mLocation, mType, request);
        if (event != null) {
            // Once the sticky event is removed, a later refresh loads only after a new location
            // event is posted. Unregistering keeps further events out until the next refresh.
            EventBus.getDefault().removeStickyEvent(event);
            EventBus.getDefault().unregister(TicketListFragment.this);
        }
    }

    RequestImpl request = new RequestImpl<List<CouponBean>>() {
        @Override
        public void loadSuccess(List<CouponBean> object) {
            bindingView.refreshTicket.finishRefresh();
            bindingView.refreshTicket.finishRefreshLoadMore();
            if (mCouponList == null) {
                mCouponList = new ArrayList<>();
            }
            // Cleared and refilled in place so the adapter's list sees the new data; an empty
            // result shows the reminder text instead.
            mCouponList.clear();
            mCouponList.addAll(object);

            if (mCouponList.size() > 0) {
                bindingView.txtRemind.setVisibility(View.GONE);
            } else {
                bindingView.txtRemind.setVisibility(View.VISIBLE);
            }
            mCommonAdapter.notifyDataSetChanged();
        }

        @Override
        public void loadFailed(Object object) {
            // On failure only the refresh indicators stop, and the previous list stays on screen.
            bindingView.refreshTicket.finishRefresh();
            bindingView.refreshTicket.finishRefreshLoadMore();
        }

        @Override
        public void addSubscription(Subscription subscription) {
        }
    };
}
