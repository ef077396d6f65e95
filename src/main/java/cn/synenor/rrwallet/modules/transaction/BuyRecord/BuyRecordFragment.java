/*
 * Paged list of coin purchase records. init builds an empty list, its adapter and a RecyclerView,
 * and wires the pull-to-refresh layout so that pull-down resets mCoinPage to 0 and pull-up
 * increments it before calling loadData. loadData asks TransactionViewModel for page mCoinPage and
 * merges the result into mCoinList, which the adapter displays directly, so the list must only be
 * changed through that shared instance. The page counter is the state shared between the refresh
 * callbacks and the request callbacks.
 */
package cn.synenor.rrwallet.modules.transaction.BuyRecord;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentListBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.transaction.TransactionViewModel;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BuyRecordFragment extends BaseFragment<FragmentListBinding> {
    private TransactionViewModel mViewModel;
    private CommonAdapter<CoinRecordBean> mCoinAdapter;
    private List<CoinRecordBean> mCoinList;
    /**
     * Zero-based index of the page last requested; it only falls back below its incremented value
     * when a request fails.
     */
    private int mCoinPage;

    @Override
    public int setContent() {
        return R.layout.fragment_list;
    }

    @Override
    public void init() {
        mViewModel = new TransactionViewModel();
        mCoinPage = 0;
        //列表
        mCoinList = new ArrayList<>();
        // The adapter wraps mCoinList itself rather than a copy, so clearing or adding to the list
        // and then calling notifyDataSetChanged is how the display is updated.
        mCoinAdapter = new CommonAdapter<CoinRecordBean>(mCoinList,R.layout.list_coinrecord_item, 13);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        bindingView.list.setLayoutManager(mLinearLayoutManager);
        bindingView.list.setAdapter(mCoinAdapter);

        //设置刷新
        bindingView.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down reloads from the first page; the success handler sees page 0 and
                // replaces the list instead of appending.
                mCoinPage = 0;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The counter is moved forward before the request so loadData fetches the next
                // page, for example from page 1 to page 2.
                mCoinPage++;
                loadData();
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.my_2), null);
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
        mViewModel.getCoinRecord(mCoinPage, new RequestImpl<List<CoinRecordBean>>() {
            @Override
            public void loadSuccess(List<CoinRecordBean> object) {
                // Both indicators are stopped because the same callback serves a pull-down refresh
                // and a pull-up load.
                bindingView.refresh.finishRefresh();
                bindingView.refresh.finishRefreshLoadMore();
                if (mCoinPage == 0) {
                    mCoinList.clear();

                }
                // Each later page is appended after the earlier ones, so after pages 0, 1 and 2
                // the list holds all three in order.
                mCoinList.addAll(object);
                mCoinAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {
                // The counter is stepped back so the next pull-up asks for the same page again: if
                // page 2 fails, mCoinPage returns to 1 and the next load-more requests 2. Page 0
                // is never taken below zero.
                if (mCoinPage > 0) {
                    mCoinPage--;
                }
                // The failure object's text is shown in a dialog; its toString is called directly,
                // so the object is expected to be non-null.
                AlertDialog.Builder de =new AlertDialog.Builder(getContext()).setMessage(object.toString());
                de.show();
                bindingView.refresh.finishRefresh();
                bindingView.refresh.finishRefreshLoadMore();

            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }



    public void coinRecord(View v){
    }

    public void redEnvelopeRecord(View v){
    }

}
