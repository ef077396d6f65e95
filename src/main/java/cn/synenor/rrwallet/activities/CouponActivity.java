/*
 * Shows the user's own coupons in two tabs (type 1 or 2, chosen by a RadioGroup), with
 * pull-to-refresh and load-more paging through upData(). Refresh, a tab change and the retry
 * handler reload from page 0, while load-more asks for the next page. Failures roll the page
 * counter back, so it stays on the last page that actually loaded. Tapping an item opens
 * CouponDMyActivity with the coupon and its list position; when that screen returns RESULT_OK, the
 * item at that position is marked status 0 in place.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.CouponAdapter;
import cn.synenor.rrwallet.entity.Coupon;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.HashMap;

public class CouponActivity extends BaseActivity {

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecordBaseAdapter baseAdapter;
    /**
     * Zero-based number of the page last requested; upData() sets it, and its callbacks read it
     * when the reply arrives.
     */
    private int page = 0;
    /**
     * 1 for the c_coupon tab, 2 for the other; sent as the request's type.
     */
    private int type = 1;

    /**
     * One map reused for every request and cleared first, so no stale keys carry over.
     */
    private HashMap<String, String> params = new HashMap<>();


    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void getViews() {
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.my_12);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        ListView listView = (ListView) findViewById(R.id.list_view);
        baseAdapter = new CouponAdapter();
        listView.setAdapter(baseAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getItemAtPosition(position) != null) {
                    Intent intent = new Intent(view.getContext(), CouponDMyActivity.class);
                    intent.putExtra("coupon", (Parcelable) parent.getItemAtPosition(position));
                    // The detail screen hands this position back, so onActivityResult can find the
                    // same item.
                    intent.putExtra("index", position);
                    startActivityForResult(intent,1);
                }
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.setAutoLoadMoreEnable(true);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                upData(false);
            }
        });

        mSwipeRefreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                upData(true);
            }
        });

        // Fires onfresh, so the first page loads as soon as the screen opens.
        mSwipeRefreshHelper.autoRefresh();



        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.c_tab);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs reloads from page 0 but does not show the refresh indicator.
                type = checkedId == R.id.c_coupon ? 1 : 2;
                upData(false);
            }
        });
    }

    @Override
    public void initOther() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode==RESULT_OK && data != null){
            // Defaults to 0 if the extra is missing; the index points into the adapter as it was
            // when the item was tapped.
            int index = data.getIntExtra("index",0);
            ((Coupon) baseAdapter.getItem(index)).setStatus(0);
            baseAdapter.notifyDataSetChanged();
        }

    }

    public void recordUpDateT(View v) {
        upData(false);
    }

    /**
     * With isLoadData true the next page is requested, with false page 0; after pages 0 and 1
     * load, a load-more sends page 2.
     */
    private void upData(boolean isLoadData){
        if (isLoadData) {
            page = page + 1;
        } else {
            page = 0;
        }

        params.clear();
        params.put("token", SharePreferUtil.getToken());
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        OkHttpClientManager.getInstance().request("https://api.wallet.example/Api/index.php?c=shop&a=userWares", new NetWorkBack() {
            @Override
            public void onError(String error) {
                if (page == 0) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    // After a failed load-more the counter goes back one, so the next attempt
                    // requests the same page again.
                    page = page - 1;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }

                Toast.makeText(CouponActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String t) {
                // The status the adapter returns drives the load-more handling below; on page 0 it
                // is not used.
                int status = baseAdapter.json2Object(swipeRefreshLayout, t, page);
                if (page == 0) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    switch (status) {
                        case 2:
                            // 本页未加载到数据，回退页码后继续执行下一分支
                            page = page - 1;
                        case 1:
                            mSwipeRefreshHelper.loadMoreComplete(true);
                            break;
                        default:
                            // Any status other than 1 or 2 passes false.
                            mSwipeRefreshHelper.loadMoreComplete(false);
                            break;
                    }
                }
            }
        }, params);
    }
}
