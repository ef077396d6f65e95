/*
 * Lists red-packet records page by page, with pull-to-refresh and load-more. init builds the
 * shared list, hands it to the adapter and wires the refresh layout, whose callbacks set
 * mRedPacketPage before calling loadData. loadData requests that page from the view model. Its
 * success handler replaces or extends the shared list and notifies the adapter, while its failure
 * handler undoes a load-more page step.
 */
package cn.synenor.rrwallet.modules.transaction.redbaket;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentListBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.transaction.BuyRecord.RedPacketBean;
import cn.synenor.rrwallet.modules.transaction.TransactionViewModel;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class RedBacketFragment extends BaseFragment<FragmentListBinding>{

    /**
     * Zero-based page of the latest request; page 0 means a full reload.
     */
    private int mRedPacketPage;
    private List<RedPacketBean> mRedPacketList;
    private CommonAdapter<RedPacketBean> adapter;
    private TransactionViewModel mViewModel;

    @Override
    public int setContent() {
        return R.layout.fragment_list;
    }

    @Override
    public void init() {

        mRedPacketPage = 0;
        // The callbacks in loadData change this list in place and then notify the adapter it was
        // given to.
        mRedPacketList = new ArrayList<>();
        mViewModel = new TransactionViewModel();
        // 53 is the data-binding variable id for the list item
        adapter = new CommonAdapter<RedPacketBean>(mRedPacketList, R.layout.list_redpacker_item, 53);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.list.setLayoutManager(manager);
        bindingView.list.setAdapter(adapter);
        bindingView.refresh.setMaterialRefreshListener(new MaterialRefreshListener(){
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mRedPacketPage = 0;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                mRedPacketPage = mRedPacketPage + 1;
                loadData();
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.uc_redpacketrc), null);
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
        mViewModel.getRedPacketRecord(mRedPacketPage, new RequestImpl<List<RedPacketBean>>() {
            @Override
            public void loadSuccess(List<RedPacketBean> object) {
                // Both the refresh and the load-more indicators are stopped, since either gesture
                // may have started this request.
                bindingView.refresh.finishRefresh();
                bindingView.refresh.finishRefreshLoadMore();
                // Page 0 replaces the list and later pages append; for example, page 1 with ten
                // records after twenty from page 0 leaves thirty.
                if (mRedPacketPage == 0) {
                    mRedPacketList.clear();
                }
                mRedPacketList.addAll(object);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {

                // Rolls back a failed load-more so the next one retries the same page: page 2
                // failing leaves page 1, and the next load-more asks for 2 again, while a failed
                // page 0 stays 0.
                if (mRedPacketPage > 0) {
                    mRedPacketPage = mRedPacketPage - 1;
                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                        .setMessage(object.toString());
                dialog.show();
                bindingView.refresh.finishRefresh();
                bindingView.refresh.finishRefreshLoadMore();

            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }
}
