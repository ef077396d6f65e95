/*
 * Shows a paged pull-to-refresh list of records for the coupon id passed by CouponManageActivity,
 * filtered by a status that the two header tabs switch between. upData sends the token, coupon id,
 * page and status to the waresLog action, and the adapter parses each response. On success, the
 * last two entries of the msg array supply the counts shown on the tabs. Refresh resets page to 0,
 * load-more increments it, and failures roll it back as in the coupon list.
 */
package cn.synenor.rrwallet.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.CouponUserAdapter;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.HashMap;

public class CouponUserListActivity extends BaseActivity implements View.OnClickListener {
    private int page = 0;
    /**
     * Coupon id from the "id" extra; it is 0 if the extra is missing.
     */
    private int id;
    /**
     * Filter sent as "status": 2 when the cul_w tab is selected, which is the default, and 1 for
     * the other tab.
     */
    private int status = 2;
    private SwipeRefreshHelper swipeRefreshHelper;
    private RecordBaseAdapter adapter;
    private TextView culW;
    private TextView culY;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_coupon_user_list;
    }

    @Override
    protected void getViews() {
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        swipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
        swipeRefreshHelper.setLoadMoreEnable(true);
        swipeRefreshHelper.setAutoLoadMoreEnable(true);
        swipeRefreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                page++;
                upData();
            }
        });
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                page = 0;
                upData();
            }
        });
        ListView mListView = (ListView) findViewById(R.id.list_view);
        adapter = new CouponUserAdapter();
        mListView.setAdapter(adapter);
        culW = (TextView) findViewById(R.id.cul_w);
        culY = (TextView) findViewById(R.id.cul_y);
    }

    @Override
    protected void initListener() {
        culW.setOnClickListener(this);
        culY.setOnClickListener(this);
    }

    @Override
    public void initOther() {
        id = getIntent().getIntExtra("id", 0);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.titleBar_title);
        title.setText(R.string.cdm_list);
        swipeRefreshHelper.autoRefresh();
    }

    private void upData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", SharePreferUtil.getToken());
        params.put("waresid", String.valueOf(id));
        params.put("page", String.valueOf(page));
        params.put("status", String.valueOf(status));
        OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=business&a=waresLog", new NetWorkBack() {
            @Override
            public void onError(String error) {
                Toast.makeText(CouponUserListActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                if (page == 0) {
                    swipeRefreshHelper.refreshComplete();
                } else {
                    page--;
                    swipeRefreshHelper.loadMoreComplete(true);
                }
            }

            @Override
            public void onResponse(String t) {
                // This local status is the adapter's parse result, not the filter field it
                // shadows.
                int status = adapter.json2Object(swipeRefreshHelper.getmSwipeRefreshLayout(), t, page);
                if (status == 1) {
                    JSONObject object = JSON.parseObject(t);
                    JSONArray a = object.getJSONArray("msg");
                    // Counts come from the tail of msg: count2 from the last element goes to culW,
                    // and count1 from the element before it goes to culY; e.g. with 12 elements
                    // these are indexes 11 and 10.
                    culW.setText(getString(R.string.cdm_no_ent_d, a.getJSONObject(a.size() - 1).getIntValue("count2")));
                    culY.setText(getString(R.string.cdm_ent_no_d, a.getJSONObject(a.size() - 2).getIntValue("count1")));
                }
                if (page == 0) {
                    swipeRefreshHelper.refreshComplete();
                } else {
                    // Same load-more handling as the coupon list: 2 rolls page back so the same
                    // page is requested next time.
                    switch (status) {
                        case 1:
                            swipeRefreshHelper.loadMoreComplete(true);
                            break;
                        case 2:
                            page--;
                            swipeRefreshHelper.loadMoreComplete(true);
                            break;
                        default:
                            swipeRefreshHelper.loadMoreComplete(false);
                            break;
                    }
                }
            }
        }, params);
    }

    @Override
    public void onClick(View v) {
        // Only culW and culY use this listener, so the else branch means culY was tapped and
        // selects status 1.
        if (v.getId() == R.id.cul_w) {
            status = 2;
        } else {
            status = 1;
        }
        // Switching the filter starts over from the first page and triggers the helper's refresh.
        page = 0;
        swipeRefreshHelper.autoRefresh();
    }
}
