/*
 * Shows two paged record lists, chosen by a radio tab, each with its own adapter type and
 * endpoint. upData sends the token and page number to the current url through the current DataR
 * callback; pull-to-refresh resets to page 0, and load-more advances the page. Each tab switch
 * creates a new adapter and a new DataR, and the response handler puts the adapter on the ListView
 * only when a reply for the current tab arrives. The shared page counter is stepped back when a
 * load-more fails or brings nothing.
 */
package cn.synenor.rrwallet.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.BuyRRCAdapter;
import cn.synenor.rrwallet.adapters.ReadAdapter;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.entity.User;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.HashMap;

public class ReadActivity extends BaseActivity {

    /**
     * Zero-based page of the latest request; 0 means a refresh, above 0 means a load-more.
     */
    private int page = 0;

    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    private RecordBaseAdapter baseAdapter = new BuyRRCAdapter();
    /**
     * Replaced on each tab switch. onResponse compares against it to ignore replies for an earlier tab.
     */
    private NetWorkBack data = new DataR(baseAdapter);
    /**
     * Adapter currently attached to the ListView; after a tab switch it lags behind baseAdapter
     * until a reply arrives.
     */
    private RecordBaseAdapter listAdapter = baseAdapter;
    private String url = "https://app.service.example/Api/index.php?c=shop&a=buyCoinLog";
    private HashMap<String, String> params = new HashMap<>();

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_read;
    }

    @Override
    protected void getViews() {
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.my_2);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.gr_tab);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any tab other than gr_buy selects the red-packet log.
                if (checkedId == R.id.gr_buy) {
                    url = "https://app.service.example/Api/index.php?c=shop&a=buyCoinLog";
                    baseAdapter = new BuyRRCAdapter();
                } else {
                    url = "https://app.service.example/Api/index.php?c=red&a=redPacketLog";
                    baseAdapter = new ReadAdapter();
                }
                data = new DataR(baseAdapter);
                // A tab switch always restarts from page 0.
                upData(false);
            }
        });
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(baseAdapter);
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
        // Starts the first load of the buy log when the screen opens.
        mSwipeRefreshHelper.autoRefresh();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {

    }

    /**
     * The public signature with a View parameter matches an android:onClick handler; it reloads
     * from page 0.
     */
    public void recordUpDate(View v) {
        upData(false);
    }

    /**
     * Example: at page 2 a load-more sends page 3, and a refresh sends page 0. params is cleared
     * first so no key from an earlier request remains.
     */
    private void upData(boolean isLoadData) {
        if (isLoadData)
            page++;
        else
            page = 0;
        params.clear();
        params.put("token", User.getInstance().getToken());
        params.put("page", String.valueOf(page));
        OkHttpClientManager.getInstance().request(url, data, params);
    }

    private class DataR implements NetWorkBack {

        private RecordBaseAdapter adapter;

        DataR(RecordBaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onError(String error) {
            // A failed load-more decrements page, so the next load-more asks for the same page
            // again.
            if (page == 0)
                mSwipeRefreshHelper.refreshComplete();
            else {
                mSwipeRefreshHelper.loadMoreComplete(true);
                page--;
            }
            Toast.makeText(ReadActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String t) {
            if (this != data) {
                return;
            }
            if (listAdapter != baseAdapter) {
                listView.setAdapter(baseAdapter);
                listAdapter = baseAdapter;
            }
            // json2Object fills the adapter from the reply for this page and returns the status
            // that drives the load-more state below.
            int status = baseAdapter.json2Object(swipeRefreshLayout, t, page);
            if (page == 0) {
                mSwipeRefreshHelper.refreshComplete();
            } else {
                // status 2: the page brought nothing, so step back to the previous page
                switch (status) {
                    // Example: a load-more of page 3 that returns status 2 leaves page at 2, so
                    // the next load-more requests page 3 again.
                    case 1:
                        mSwipeRefreshHelper.loadMoreComplete(true);
                        break;
                    case 2:
                        page--;
                        mSwipeRefreshHelper.loadMoreComplete(true);
                        break;
                    default:
                        mSwipeRefreshHelper.loadMoreComplete(false);
                        break;
                }
            }
        }
    }
}
