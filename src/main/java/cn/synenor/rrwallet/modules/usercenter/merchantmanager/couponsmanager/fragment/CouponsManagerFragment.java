/*
 * Shows a merchant's coupons as a paged list with pull-to-refresh and load-more, opens a coupon's
 * details on tap, and offers deletion on long press. The refresh listener sets the page counter
 * and calls loadData, which asks the view model for that page. On success, page 0 replaces the
 * list contents and later pages are appended; on failure, a load-more step is undone. mList is
 * shared by the adapter and both click handlers, which read the tapped row's position from the
 * view's tag. A delete runs only after the user confirms it in a dialog.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentListBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.discovery.CouponBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsManagerViewModel;
import cn.synenor.rrwallet.util.JumpHelper;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Functions:商家优惠管理
 */
public class CouponsManagerFragment extends BaseFragment<FragmentListBinding> {


    /**
     * Built over mList in init, and every change to mList in this class is followed by
     * notifyDataSetChanged.
     */
    private CommonAdapter<CouponBean> mCouponsAdapter;
    private List<CouponBean> mList;
    private CouponsManagerViewModel mViewModel;
    /**
     * Zero-based index of the last requested page: refresh sets it to 0, load-more adds one, and a
     * failed load-more takes the step back.
     */
    private int mPage;

    @Override
    public int setContent() {
        return R.layout.fragment_list;
    }

    @Override
    public void init() {
        // Starting at page 0 means the first successful load clears the list before filling it.
        mPage = 0;
        mViewModel = new CouponsManagerViewModel();

        mList = new ArrayList<>();
        mCouponsAdapter = new CommonAdapter<>(mList, R.layout.list_coupon_item, 18);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.list.setLayoutManager(manager);
        bindingView.list.setAdapter(mCouponsAdapter);
        mCouponsAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position comes from the view's tag, which must hold an Integer for this
                // unboxing cast to work.
                int index = (int) v.getTag();
                String id = mList.get(index).getId();
                JumpHelper.toReceiveCouponInfo(id, getActivity());

            }
        });

        // deleteCoupon is a field initializer, so it is already set when init runs after
        // construction.
        mCouponsAdapter.setOnLongClickListener(deleteCoupon);

        bindingView.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPage = 0;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Asks for the next page; for example, after pages 0 and 1 have loaded, mPage
                // becomes 2.
                mPage++;
                loadData();
            }
        });

    }


    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.merchant_coupons), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand title action opens the add-coupon screen instead of editing in place.
        setTitleRightTxt(getString(R.string.merchant_admanager_edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.toAddCoupon(getActivity());
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        mViewModel.getMerChantCoupons(mPage, new RequestImpl<List<CouponBean>>() {
            @Override
            public void loadSuccess(List<CouponBean> object) {

                // Page 0 replaces the rows: a refresh after three pages had loaded drops them all
                // before adding the new first page, while any other page is appended.
                if (mPage == 0)
                    mList.clear();
                mList.addAll(object);
                mCouponsAdapter.notifyDataSetChanged();
                // Both finish calls are made because this callback cannot tell whether a refresh
                // or a load-more started the request.
                bindingView.refresh.finishRefresh();
                bindingView.refresh.finishRefreshLoadMore();

            }

            @Override
            public void loadFailed(Object object) {
                // Rolling back lets the next load-more retry the same page: a failed page 2 sets
                // mPage back to 1, so the next attempt asks for 2 again. The guard keeps the
                // counter from going below 0.
                if (mPage > 0)
                    mPage--;
                bindingView.refresh.finishRefresh();
                bindingView.refresh.finishRefreshLoadMore();
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {

            }
        });
    }


    /**
     * Long-press handler that asks for confirmation and then deletes the coupon in the pressed
     * row.
     */
    View.OnLongClickListener deleteCoupon = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Index and id are read at press time and captured as finals for the dialog and
            // request callbacks.
            final int index = (int) v.getTag();
            final String id = mList.get(index).getId();

            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setMessage("确认删除该优惠券么？");
            dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The delete request is sent only from the positive button, never directly
                    // from the long press.
                    mViewModel.deleteCoupon(id, new RequestImpl() {
                        @Override
                        public void loadSuccess(Object object) {
                            // The row is removed locally only after the server reports success, so
                            // a failed delete leaves the list as it was.
                            mList.remove(index);
                            mCouponsAdapter.notifyDataSetChanged();
                            Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void loadFailed(Object object) {
                            Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void addSubscription(Subscription subscription) {

                        }
                    });
                }
            });

            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Lets the back key close the dialog without deleting anything.
            dialog.setCancelable(true);
            dialog.show();
            // Consumes the long click, so the row's click does not fire as well.
            return true;
        }
    };
}
