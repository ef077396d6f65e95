/*
 * Paged list of conversion records with pull-to-refresh and pull-up loading, fed by
 * TransactionViewModel.getConvertRecord. The refresh callbacks set mPage and call loadData, and
 * the request callbacks read mPage to decide whether to replace or append the results in
 * mRecordResultBeen, which the adapter shows directly. An empty page is taken as the end of the
 * data: load-more is then switched off, and only a pull-down refresh switches it back on. Failed
 * requests roll the page counter back so that the same page is fetched again next time.
 */
package cn.synenor.rrwallet.modules.transaction.convertrecord;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentConvertRecordBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.transaction.TransactionViewModel;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ConvertRecordFragment extends BaseFragment<FragmentConvertRecordBinding> {
    private TransactionViewModel   viewModel;
    private CommonAdapter<ConvertRecordResultBean> mCommonAdapter;
    private List<ConvertRecordResultBean> mRecordResultBeen;
    /**
     * Starts at 0 by default as an int field, so the first loadData call asks for the first page.
     */
    private int mPage;

    @Override
    public int setContent() {
        return R.layout.fragment_convert_record;
    }

    @Override
    public void init() {
        viewModel = new TransactionViewModel();
        mRecordResultBeen = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        bindingView.listConvertRecord.setLayoutManager(linearLayoutManager);
        // The adapter wraps the same list instance that loadSuccess clears and fills, so
        // notifyDataSetChanged is enough to show the changes.
        mCommonAdapter = new CommonAdapter<>(mRecordResultBeen,R.layout.list_convert_record_item, 55);
        bindingView.listConvertRecord.setAdapter(mCommonAdapter);


        bindingView.refreshRecord.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPage = 0;
                // Load-more is switched back on here because an earlier empty page may have turned
                // it off, and a fresh start from page 0 may bring new pages.
                bindingView.refreshRecord.setLoadMore(true);
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                mPage++;
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        viewModel.getConvertRecord(mPage, new RequestImpl<List<ConvertRecordResultBean>>() {
            @Override
            public void loadSuccess(List<ConvertRecordResultBean> object) {
                bindingView.refreshRecord.finishRefresh();
                bindingView.refreshRecord.finishRefreshLoadMore();
                // On page 0 the old rows are removed before the new ones are added, so a refresh
                // replaces the list instead of adding duplicates.
                if (mPage == 0) {
                    mRecordResultBeen.clear();
                }
                //size>0 显示
                if (object.size() > 0) {
                    mRecordResultBeen.addAll(object);
                } else {
                    //已经加载完了
                    if (mPage > 0) {
                        mPage--;
                    }
                    bindingView.refreshRecord.setLoadMore(false);
                }
                // Called in both branches so that a refresh that clears the list and returns
                // nothing still updates the display to empty.
                mCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {
                Toast.makeText(getContext(),object.toString(),Toast.LENGTH_SHORT).show();
                // Stepping back keeps the counter on the last page that loaded, so the next
                // pull-up asks for the failed page again; page 0 is never taken below zero.
                if (mPage > 0) {
                    mPage--;
                }
                bindingView.refreshRecord.finishRefresh();
                bindingView.refreshRecord.finishRefreshLoadMore();

            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.my_3), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
}
