/*
 * Lists the merchant's ads. init wires a RecyclerView to a CommonAdapter over adInfoBeanList and
 * starts a pull-to-refresh whose listener calls loadADInfo. loadADInfo replaces the list contents
 * with the server's result. Tapping a row opens the editor with that ad, and the title bar's right
 * button opens the editor empty, for a new ad. Load-more is turned off, so refreshing is the only
 * way the list reloads.
 */
package cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.BR;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentListBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.JumpHelper;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ADManagerFragment extends BaseFragment<FragmentListBinding> {

    private ADViewModel viewModel;
    private CommonAdapter<ADInfoBean> adapter;
    /**
     * Shared with the adapter, so it must be changed in place (clear/addAll); assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<ADInfoBean> adInfoBeanList;

    @Override
    public int setContent() {
        return R.layout.fragment_list;
    }

    @Override
    public void init() {
        viewModel = new ADViewModel(getContext());
        adInfoBeanList = new ArrayList<>();
        adapter = new CommonAdapter<>(adInfoBeanList, R.layout.list_adinfo_item, BR.data);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        bindingView.list.setLayoutManager(manager);
        bindingView.list.setAdapter(adapter);
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row index comes from the clicked view's tag and picks the bean at that
                // position in adInfoBeanList.
                int index = (int) v.getTag();
                ADInfoBean bean = adInfoBeanList.get(index);
                JumpHelper.toADEditor(bean,getActivity());
            }
        });
        bindingView.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadADInfo();
            }
        });
        bindingView.refresh.setLoadMore(false);
        // Triggers a refresh as soon as the screen opens, which through the listener above
        // performs the first load.
        bindingView.refresh.autoRefresh();
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.merchant_admanager), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleRightTxt(getString(R.string.merchant_admanager_edit),new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                JumpHelper.toADEditor(getActivity());
            }
        });
    }

    private void loadADInfo() {
        viewModel.getADInfo(new RequestImpl<List<ADInfoBean>>() {
            @Override
            public void loadSuccess(List<ADInfoBean> object) {
                // Clearing and refilling keeps the same list instance the adapter holds, and
                // notifyDataSetChanged redraws all rows.
                adInfoBeanList.clear();
                adInfoBeanList.addAll(object);
                adapter.notifyDataSetChanged();
                bindingView.refresh.finishRefresh();
            }

            @Override
            public void loadFailed(Object object) {
                // finishRefresh runs on both paths, so the refresh indicator stops whether or not
                // the load succeeded.
                bindingView.refresh.finishRefresh();
                Toast.makeText(getContext(),object.toString(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {

            }
        });
    }
}
