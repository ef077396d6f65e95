/*
 * Shows a paged, pull-to-refresh list of system messages and opens a tapped message in
 * WebActivity. The refresh layout's two callbacks set the page on viewModel and then call getData.
 * Its callback clears the list on page 0, appends the returned rows, and turns load-more on or off
 * by the page size. systemMessageBeanList is shared by the adapter, the load callback and the
 * click handler, so all three see the same rows.
 */
package cn.synenor.rrwallet.modules.usercenter.systemmessage;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentListBinding;
import cn.synenor.rrwallet.http.RequestImpl;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class SystemMessageFragment extends BaseFragment<FragmentListBinding> {

    private SystemMessageViewModel viewModel;
    private List<SystemMessageBean> systemMessageBeanList;
    private CommonAdapter<SystemMessageBean> adapter;

    @Override
    public int setContent() {
        return R.layout.fragment_list;
    }

    @Override
    public void init() {
        viewModel = new SystemMessageViewModel();
        systemMessageBeanList = new ArrayList<>();
        // The adapter holds this same list object, so the later clear and addAll calls show up
        // after notifyDataSetChanged without giving it a new list.
        adapter = new CommonAdapter<>(systemMessageBeanList, R.layout.list_systemmessage_item, 23);
        bindingView.list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.list.setLayoutManager(manager);


        bindingView.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh resets to page 0 with 10 rows per page; load-more changes only the page,
                // so it reuses the size set here.
                viewModel.setNum(10);
                viewModel.setPage(0);
                getData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // For example, after pages 0 and 1 have loaded, this asks for page 2; if that
                // request fails, loadFailed moves the page back to 1, so the next load-more asks
                // for page 2 again.
                viewModel.setPage(viewModel.getPage() + 1);
                getData();
            }
        });
        // Starts the first refresh when the screen is built, so the list loads without a pull.
        bindingView.refresh.autoRefresh();
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's tag is read as its index in systemMessageBeanList; the message
                // content is parsed as a URI and passed to WebActivity as the intent data.
                int index=(int)v.getTag();
                SystemMessageBean messageBean=systemMessageBeanList.get(index);
                Intent intent=new Intent(getContext(), WebActivity.class);
                intent.setData(Uri.parse(messageBean.getContent()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void setTitleBar() {

        setTitleTxt(getString(R.string.systemmessage_title), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemMessageFragment.this.finish();
            }
        });

    }

    /**
     * Requests whichever page is currently set on viewModel; both callbacks end the refresh and
     * load-more spinners first, and the request's subscription is handed to the base class through
     * addBaseSubscription.
     */
    private void getData() {
        viewModel.getSystemMessage(new RequestImpl<List<SystemMessageBean>>() {
            @Override
            public void loadSuccess(List<SystemMessageBean> object) {
                bindingView.refresh.finishRefreshLoadMore();
                bindingView.refresh.finishRefresh();
                if (viewModel.getPage()==0){
                    systemMessageBeanList.clear();
                }
                // A full page (the 10 requested by setNum) keeps load-more on; a shorter one ends
                // paging.
                if (object.size() == 10) {
                    bindingView.refresh.setLoadMore(true);
                }else {
                    bindingView.refresh.setLoadMore(false);
                }
                systemMessageBeanList.addAll(object);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(Object object) {
                bindingView.refresh.finishRefreshLoadMore();
                bindingView.refresh.finishRefresh();
                // Page 0 is left as is, so the page never goes negative. Load-more stays off until
                // a later success returns a full page.
                if (viewModel.getPage()!=0){
                    viewModel.setPage(viewModel.getPage()-1);
                }
                bindingView.refresh.setLoadMore(false);
            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }
}
