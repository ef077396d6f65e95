/*
 * Shows a paged, pull-to-refresh list of transfers split into two tabs, outgoing (type 1) and
 * incoming (type 2). Each tab keeps its own list and page counter, and the shared adapter is
 * pointed at whichever list the radio group selects. Pull-to-refresh resets the active tab's page
 * to 0, load-more advances it, and both then call loadData. That method requests the page for the
 * current type and prefixes each amount with a sign. It replaces the list on page 0 and appends on
 * later pages, and on failure it steps the page back.
 */
package cn.synenor.rrwallet.modules.transaction.transferrecord;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentTransferRecordBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.transaction.TransactionViewModel;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class TransferRecordFragment extends BaseFragment<FragmentTransferRecordBinding> {
    private TransactionViewModel viewModel;
    private CommonAdapter<TransferRecordBean> mAdapter;
    /**
     * Selects the active tab: 1 for the outgoing list, 2 for the incoming one. Every switch on it
     * ignores other values.
     */
    private int mType;
    /**
     * Zero-based page indexes, one per tab, so paging on one tab leaves the other tab's position
     * unchanged.
     */
    private int mInPage;
    private int mOutPage;
    private List<TransferRecordBean> mInList;
    private List<TransferRecordBean> mOutList;
    @Override
    public int setContent() {
        return R.layout.fragment_transfer_record;
    }

    @Override
    public void init() {
        viewModel=new TransactionViewModel();
        mInList =new ArrayList<>();
        mOutList=new ArrayList<>();
        mType=2;
        mInPage=0;
        mOutPage=0;
        mAdapter=new CommonAdapter<>(mOutList,R.layout.list_transfer_record_item, 55);
        bindingView.listRecord.setAdapter(mAdapter);
        bindingView.refreshRecord.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Only the active tab restarts from page 0. A later page-0 response clears that
                // tab's list before refilling it.
                switch (mType){
                    case 1:
                        mOutPage=0;
                        break;
                    case 2:
                        mInPage=0;
                        break;
                }
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advances the page before loading. loadFailed undoes this step, so the next
                // load-more asks for the same page again.
                switch (mType){
                    case 1:
                        mOutPage++;
                        break;
                    case 2:
                        mInPage++;
                        break;
                }
                loadData();
            }
        });
        bindingView.radioRecord.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId==R.id.rbtn_out){
                    mType=1;
                    mAdapter.setData(mOutList);
                }else{
                    mType=2;
                    mAdapter.setData(mInList);
                }
                mAdapter.notifyDataSetChanged();
                // A refresh is started when either list is still empty, not only the one now
                // shown. Flipping between tabs therefore keeps refreshing until both have data.
                if(mInList.size()==0||mOutList.size()==0){
                    bindingView.refreshRecord.autoRefresh();
                }
            }
        });
        Bundle bundle=getArguments();
        if(bundle!=null){
            // "check" is a child index in the radio group, so 0 selects the first button. Checking
            // it fires onCheckedChanged, which sets mType and can start the first load.
            int check=bundle.getInt("check");
            bindingView.radioRecord.check(bindingView.radioRecord.getChildAt(check).getId());
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Stays 0 if mType is neither 1 nor 2.
        int page=0;
        switch (mType){
            case 1:
                page=mOutPage;
                break;
            case 2:
                page=mInPage;
                break;
        }
        // Type and page are captured at request time, so a reply that arrives after the user
        // switches tabs still lands in the list it was asked for.
        final int finalPage=page;
        final int finalType=mType;
        viewModel.getTransferRecord(mType, page, new RequestImpl<List<TransferRecordBean>>() {
            @Override
            public void loadSuccess(List<TransferRecordBean> object) {
                // The "no records" hint shows only when the first page comes back empty. An empty
                // later page just means the end was reached.
                if(object.size()==0&&finalPage==0){
                    bindingView.txtRemind.setVisibility(View.VISIBLE);
                }else{
                    bindingView.txtRemind.setVisibility(View.GONE);
                }
                switch (finalType){
                    case 1:
                        if(finalPage==0) {
                            mOutList.clear();
                        }
                        for(TransferRecordBean bean:object){
                            try{

                                // setScale(2) without a rounding mode pads but never rounds. For
                                // example, "12.5" becomes "-12.50", while "1.234" throws
                                // ArithmeticException and falls to the catch, giving "-1.234".
                                BigDecimal value=new BigDecimal(bean.getNum()).setScale(2);
                                bean.setNum("-"+value.toString());
                            }catch (Exception e){
                                // Text that is not a number, or has more than two decimals, gets
                                // the sign added to its raw form.
                                bean.setNum("-"+bean.getNum());
                            }

                        }
                        mOutList.addAll(object);
                        // The adapter is rebound only if the user is still on this tab, so a late
                        // reply does not replace the visible list.
                        if(mType==finalType) mAdapter.setData(mOutList);
                        break;
                    case 2:
                        if(finalPage==0){
                            mInList.clear();
                        }
                        for(TransferRecordBean bean:object){
                            try{

                                BigDecimal value=new BigDecimal(bean.getNum()).setScale(2);
                                bean.setNum("+"+value.toString());
                            }catch (Exception e){
                                bean.setNum("+"+bean.getNum());
                            }

                        }
                        mInList.addAll(object);
                        if(mType==finalType) mAdapter.setData(mInList);
                        break;
                }
                // Both refresh indicators are ended whether the call was a refresh or a load-more.
                mAdapter.notifyDataSetChanged();
                bindingView.refreshRecord.finishRefresh();
                bindingView.refreshRecord.finishRefreshLoadMore();
            }

            @Override
            public void loadFailed(Object object) {
                switch (finalType){
                    case 1:
                        // Steps back the page that load-more advanced, without going below 0. A
                        // failed refresh stays at 0.
                        mOutPage=mOutPage>0?mOutPage-1:0;
                        break;
                    case 2:
                        mInPage=mInPage>0?mInPage-1:0;
                        break;
                }
                bindingView.refreshRecord.finishRefresh();
                bindingView.refreshRecord.finishRefreshLoadMore();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                // Passes the request's subscription to the base fragment, which holds it alongside
                // the others.
                addBaseSubscription(subscription);
            }
        });
    }

    @Override
    public void setTitleBar() {
        // The title bar shows a fixed title, and its back button finishes the hosting activity.
        setTitleTxt(getString(R.string.my_6), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }
}
