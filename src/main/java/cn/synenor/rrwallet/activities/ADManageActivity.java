/*
 * Lists the merchant's ads with pull-to-refresh and opens ADInfoActivity to add or edit one.
 * upData posts the session token, passes the ad list from a status 1 reply to the adapter, and
 * sends status 2 to login. The list is loaded when the screen starts and again whenever the edit
 * screen returns RESULT_OK, so a saved change shows without a manual refresh.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.ADManageAdapter;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ADManageActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult, so that only results from the ad edit screen
     * trigger a reload.
     */
    private static final int ACTION_ADDAD = 0x101;
    private SwipeRefreshHelper swipeRefreshHelper;
    private ADManageAdapter adapter;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_admanage;
    }

    @Override
    protected void getViews() {
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        swipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        // Each pull-to-refresh calls upData.
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                upData();
            }
        });
        ListView mListView = (ListView) findViewById(R.id.list_view);
        adapter = new ADManageAdapter();
        mListView.setAdapter(adapter);
        // Tapping a row opens that ad for editing: its id and the bean itself are passed to
        // ADInfoActivity.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ADInfoBean ad = (ADInfoBean) parent.getItemAtPosition(position);
                addAd(ad.getId(), ad);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initOther() {
        // swipeRefreshHelper is created in getViews, so this call needs getViews to have run
        // first.
        swipeRefreshHelper.autoRefresh();
        FrameLayout titleView = (FrameLayout) findViewById(R.id.title_view);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title bar add button opens the edit screen with id -1 and no ad, which
        // ADInfoActivity treats as a new ad.
        Util.addEnt(titleView, R.string.system_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAd(-1, null);
            }
        });
        ((TextView) titleView.findViewById(R.id.titleBar_title)).setText(R.string.manage_ad);
    }

    /**
     * Passes id and ad as extras. ADInfoActivity reads the ad extra only when id is not -1, so a
     * null ad works for a new ad.
     */
    private void addAd(int id, ADInfoBean ad) {
        Intent addAd = new Intent(this, ADInfoActivity.class);
        addAd.putExtra("id", id);
        addAd.putExtra("ad", ad);
        startActivityForResult(addAd, ACTION_ADDAD);
    }

    private void upData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=business&a=getAd", new NetWorkBack() {
            @Override
            public void onError(String error) {
                // refreshComplete runs first in both callbacks, so the refresh indicator stops
                // whatever the outcome.
                swipeRefreshHelper.refreshComplete();
                Toast.makeText(ADManageActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String t) {
                swipeRefreshHelper.refreshComplete();
                JSONObject object = JSON.parseObject(t);
                switch (object.getIntValue("status")) {
                    case 1:
                        // For status 1, msg holds a JSON array of ads, which is parsed into
                        // ADInfoBean objects and handed to the adapter.
                        adapter.upDate(JSON.parseArray(object.getString("msg"), ADInfoBean.class));
                        break;
                    case 2:
                        JumpHelper.toLogin(ADManageActivity.this);
                    default:
                        Toast.makeText(ADManageActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or any result other than RESULT_OK, leaves the list as it is.
        if (requestCode == ACTION_ADDAD && resultCode == RESULT_OK)
            upData();
    }
}
