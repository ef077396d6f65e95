/*
 * Shows a paged list of records in one of two kinds, chosen by the URL passed as the intent's
 * data. That URL picks the RecordBaseAdapter subclass, and upData requests pages from the same
 * URL. Pull-to-refresh reloads page 0, and load-more asks for the next page. The adapter parses
 * each reply and returns a status that decides whether the page counter stays advanced and whether
 * more loading is allowed.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.BuyRRCAdapter;
import cn.synenor.rrwallet.adapters.ConsumptionRAdapter;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.HashMap;

public class GainRRCRecordActivity extends BaseActivity{

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecordBaseAdapter baseAdapter;
    /**
     * Index of the last requested page. Refresh resets it to 0, load-more increments it, and
     * failed or empty loads step it back.
     */
    private int page = 0;
    private String url;
    /**
     * Rebuilt on every request, so only token and page are ever sent.
     */
    private HashMap<String, String> params = new HashMap<>();

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_gain_rrcrecord;
    }

    @Override
    protected void getViews() {
        Intent intent = getIntent();
        url = intent.getData().toString();
        // Only the two known record URLs are shown; any other URL finishes the activity and
        // returns before the list is set up.
        switch (url){
            case "https://app.wallet.example/Api/index.php?c=shop&a=buyCoinLog":
                baseAdapter = new BuyRRCAdapter();
                break;
            case "https://app.wallet.example/Api/index.php?c=shop&a=consumeLog":
                baseAdapter = new ConsumptionRAdapter();
                break;
            default:
                finish();
                return;
        }
        ((TextView)findViewById(R.id.titleBar_title)).setText(intent.getIntExtra("title",-1));
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(baseAdapter);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        mSwipeRefreshHelper.setLoadMoreEnable(true);  //设置是否可以上拉加载
        mSwipeRefreshHelper.setAutoLoadMoreEnable(true);  //设置是否可以自动加载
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
        //自动刷新
        mSwipeRefreshHelper.autoRefresh();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {

    }

    public void recordUpDate(View view){
        upData(false);
    }


    /**
     * 更新数据
     * isLoadData:是否为，加载更多
     */
    private void upData(boolean isLoadData) {

        // The counter changes before the request, so the callbacks read the page that was asked
        // for.
        if (isLoadData) {
            page++;
        } else {
            page = 0;
        }
        params.clear();
        params.put("token", SharePreferUtil.getToken());
        params.put("page",page+"");
        OkHttpClientManager.getInstance().request(url, new NetWorkBack() {
            @Override
            public void onError(String error) {
                // A failed refresh only ends the spinner. A failed load-more puts the page back,
                // so the next attempt asks for the same page again.
                if (page == 0) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    page--;
                }
                Toast.makeText(GainRRCRecordActivity.this,R.string.system_network_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String t) {
                // The adapter parses the reply into its own data and returns a status code.
                int status = baseAdapter.json2Object(swipeRefreshLayout,t,page);
                if (page == 0) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    // For load-more, status 1 keeps the new page and status 2 steps back, and both
                    // allow further loading. Any other status ends load-more with false and keeps
                    // the advanced page.
                    switch (status) {
                        case 1:
                            break;
                        case 2:
                            page--;
                            break;
                        default:
                            mSwipeRefreshHelper.loadMoreComplete(false);
                            return;
                    }
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        }, params);
    }
}
