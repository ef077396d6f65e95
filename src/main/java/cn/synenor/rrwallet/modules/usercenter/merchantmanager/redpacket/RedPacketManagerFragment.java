/*
 * Shows the merchant's red packets as a paged list with pull-to-refresh and load-more. Each
 * gesture first changes the page number kept in the view model and then calls loadRedPacket, which
 * reads that page, so the page has to be set first. A result for the first page replaces the list
 * and any later page appends to it; a failed later page steps the page back so the next load-more
 * asks for it again. Tapping a row opens the detail screen for that packet, and the title bar's
 * right action opens the publish form.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentListBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.JumpHelper;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class RedPacketManagerFragment extends BaseFragment<FragmentListBinding> {
    private RedPacketViewModel viewModel;
    /**
     * Holds the RedPacketBean rows; the adapter wraps this same list object, so it is only cleared
     * and added to, never reassigned.
     */
    private List<RedPacketBean> adInfoBeanList;
    private CommonAdapter<RedPacketBean> adapter;

    @Override
    public int setContent() {
        return R.layout.fragment_list;
    }

    @Override
    public void init() {
        viewModel=new RedPacketViewModel();
        adInfoBeanList=new ArrayList<>();
        adapter=new CommonAdapter<>(adInfoBeanList,R.layout.list_redpacketmanager_item,23);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.list.setLayoutManager(manager);
        bindingView.list.setAdapter(adapter);
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index=(int)v.getTag();
                // Passes the tapped packet's id as a string, together with BigDecimal.ZERO.
                JumpHelper.toRedDMA(getActivity(),String.valueOf(adInfoBeanList.get(index).getId()),BigDecimal.ZERO);
            }
        });
        bindingView.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh restarts at page 0, which makes loadSuccess clear the list before adding
                // the results.
                viewModel.setPage(0);
                loadRedPacket();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more asks for the next page, for example going from 2 to 3; if page 3
                // fails, loadFailed sets it back to 2.
                viewModel.setPage(viewModel.getPage()+1);
                loadRedPacket();
            }
        });
        // Starts the first load as soon as the screen opens, instead of waiting for the user to
        // pull.
        bindingView.refresh.autoRefresh();

    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.redpacket_manager),null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleRightTxt(getString(R.string.merchant_admanager_edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.toPushRedPacket(getActivity());
            }
        });
    }

    private void loadRedPacket(){
        viewModel.getRedPacket(new RequestImpl<List<RedPacketBean>>() {
            @Override
            public void loadSuccess(List<RedPacketBean> object) {
                // Both indicators are stopped whichever gesture started the load, because this
                // callback does not know which one did.
                bindingView.refresh.finishRefresh();
                bindingView.refresh.finishRefreshLoadMore();
                // The page held in the view model decides between replacing and appending: 0
                // replaces the list, and any higher page adds to its end.
                if(viewModel.getPage()==0){
                    adInfoBeanList.clear();
                }
                adInfoBeanList.addAll(object);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {
                bindingView.refresh.finishRefresh();
                bindingView.refresh.finishRefreshLoadMore();
                // roll back the page that failed to load
                if(viewModel.getPage()!=0){
                    viewModel.setPage(viewModel.getPage()-1);
                }
                // String.valueOf turns a null error message into the text "null" instead of
                // throwing.
                Toast.makeText(getContext(),String.valueOf(object),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                // Hands the request's Subscription to the base fragment through
                // addBaseSubscription; the publish screen leaves this callback empty.
                addBaseSubscription(subscription);
            }
        });
    }

}
