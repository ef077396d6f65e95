/*
 * Details screen for one red packet. init reads the packet id and amount from the arguments and
 * sets up the share dialog, the receiver list and pull-to-refresh. loadData asks
 * RedPacketViewModel for the packet, then fills the receiver list and binds the packet bean the
 * view model stored. toAD opens the packet's advertisement in WebActivity, and the title bar
 * offers back and share buttons.
 */
package cn.synenor.rrwallet.modules.map.RedPacket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.base.CommonAdapter;
import cn.synenor.rrwallet.databinding.FragmentRedpacketInfoBinding;
import cn.synenor.rrwallet.dialogs.ShareDialog;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class RedPacketInfoFragment extends BaseFragment<FragmentRedpacketInfoBinding> {
    private RedPacketViewModel viewModel;
    /**
     * Backing list owned by mAdapter. It is changed in place and the adapter is then notified, so
     * it must not be replaced by a new list.
     */
    private List<ReceiveInfoBean> receiveInfoBeanList;
    private CommonAdapter<ReceiveInfoBean> mAdapter;


    /**
     * Packet id taken from the arguments and sent with every load; it stays null when no arguments
     * were given.
     */
    private String mId;//传递过来的id
    private ShareDialog shareDialog;

    @Override
    public int setContent() {
        return R.layout.fragment_redpacket_info;
    }

    @Override
    public void init() {
        Bundle extras = getArguments();
        if (extras != null) {
            mId = extras.getString("id");
            // The amount arrives as a serialized BigDecimal. Zero hides the amount row, and any
            // other value is shown rounded half up to two places, so 5.005 shows as 5.01.
            BigDecimal money = (BigDecimal) extras.getSerializable("money");
            if (money.compareTo(BigDecimal.ZERO) == 0) {
                bindingView.llayoutMoney.setVisibility(View.GONE);
            } else {
                String show=money.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                bindingView.txtMoney.setText(getString(R.string.system_rrc,show));
            }
        }
        shareDialog=new ShareDialog(getActivity())
                .setIcon("http://app.wallet.example/Resouce/userPhoto/sys1482992862.jpg")
                .setUrl("https://app.wallet.example/h5/index.php/Registration/Registration/userid/"+SharePreferUtil.getUserId()+"/code/"+SharePreferUtil.getInvitationCode());
        viewModel = new RedPacketViewModel();
        receiveInfoBeanList = new ArrayList<>();
        bindingView.setEvent(this);
        mAdapter = new CommonAdapter<>(receiveInfoBeanList, R.layout.list_redpacket_receive_item, 23);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        bindingView.list.setLayoutManager(layoutManager);
        bindingView.list.setAdapter(mAdapter);
        // Pull-to-refresh reruns the whole load, which replaces the receiver rows and rebinds the
        // packet details.
        bindingView.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt("红包详情", null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleRightIbtn(R.mipmap.red_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.show();
            }
        });
    }
    @Override
    protected void loadData() {
        super.loadData();
        viewModel.getRedPacketInfo(mId, new RequestImpl<List<ReceiveInfoBean>>() {
            @Override
            public void loadSuccess(List<ReceiveInfoBean> object) {
                // The refresh indicator is stopped on both success and failure, so it stops
                // whichever way the request ends.
                bindingView.refresh.finishRefresh();
                // Only a non-empty result replaces the rows. An empty one hides the receiver
                // section and leaves the earlier rows in the adapter.
                if (object.size() > 0) {
                    receiveInfoBeanList.clear();
                    receiveInfoBeanList.addAll(object);
                    mAdapter.notifyDataSetChanged();
                    bindingView.llayoutReceive.setVisibility(View.VISIBLE);
                } else {
                    bindingView.llayoutReceive.setVisibility(View.GONE);
                }
                // This relies on RedPacketViewModel storing redPacketInfoBean before it calls
                // loadSuccess; binding the bean here refreshes every details field at once.
                bindingView.setData(viewModel.redPacketInfoBean);
            }

            @Override
            public void loadFailed(Object object) {
                bindingView.refresh.finishRefresh();
                // A failed load is only logged, and the details already bound stay on screen.
                MLog.d("getRedPacketInfo", String.valueOf(object));
            }

            @Override
            public void addSubscription(Subscription subscription) {

            }
        });
    }

    /**
     * 跳转广告
     *
     * @param view
     */
    public void toAD(View view) {
        // Reads the bean from the last successful load. Before one (still loading, or failed) the
        // ad frame opens nothing.
        if (viewModel.redPacketInfoBean == null) {
            return;
        }
        String adUrl = viewModel.redPacketInfoBean.getAdurl();
        if (!TextUtils.isEmpty(adUrl)) {
            if (!adUrl.startsWith("http://") && !adUrl.startsWith("https://")) {
                adUrl = "http://" + adUrl;
            }
            Intent intent = new Intent(view.getContext(), WebActivity.class);
            intent.setData(Uri.parse(adUrl));
            startActivity(intent);
        }
    }

}
