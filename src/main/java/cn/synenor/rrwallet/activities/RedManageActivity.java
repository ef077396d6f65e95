/*
 * Shows a paged list of red packets loaded from a remote endpoint, with pull-to-refresh and
 * automatic load-more. A single page counter is shared by both gestures: refresh resets it to 0,
 * load-more increments it, and upData sends whatever value it holds at that moment. Each response
 * is checked against the page it was requested for, so a result that arrives after the counter has
 * moved on is dropped. Tapping an item opens a detail screen with the item's id and amount.
 * Returning successfully from the add screen reloads from page 0.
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
import cn.synenor.rrwallet.adapters.RedManageAdapter;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.entity.Red;
import cn.synenor.rrwallet.entity.User;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.math.BigDecimal;
import java.util.HashMap;

public class RedManageActivity extends BaseActivity {
    /**
     * Request code for the add screen; onActivityResult matches it to know that a successful
     * return should trigger a reload.
     */
    private static final int ACTION_ADD_RED = 0x100;
    /**
     * Zero-based page to request next. Every callback below reads or rolls it back, so it must
     * only be changed on the main thread.
     */
    private int page = 0;
    private RecordBaseAdapter adapter;
    private SwipeRefreshHelper swipeRefreshHelper;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_admanage;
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
                // The page advances before the request, so a failed load-more has to undo this
                // increment in the callbacks.
                page += 1;
                upData();
            }
        });
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                // Refresh always restarts at page 0, which also makes any load-more response still
                // in flight stale.
                page = 0;
                upData();
            }
        });
        ListView mListView = (ListView) findViewById(R.id.list_view);
        adapter = new RedManageAdapter();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(view.getContext(), RedDMActivity.class);
                // The adapter's item id is sent as a string, and the amount is taken from the
                // clicked Red item and wrapped in a BigDecimal.
                intent.putExtra("id", id + "");
                intent.putExtra("money", BigDecimal.valueOf(((Red) parent.getItemAtPosition(position)).getMoney()));
                startActivity(intent);

            }

        });
    }

    private void upData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", User.getInstance().getToken());
        params.put("page", page + "");
        // Records the page this request was for. Example: page 2 is in flight when the user pulls
        // to refresh and page becomes 0; the page 2 reply then fails the check below.
        final int requestPage = page;
        OkHttpClientManager.getInstance().request("https://app.wallet-api.example/Api/index.php?c=business&a=getRed", new NetWorkBack() {
            @Override
            public void onError(String error) {
                Toast.makeText(RedManageActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                // A stale reply only closes the load-more indicator; it must not touch page or the
                // list.
                if (requestPage != page) {
                    swipeRefreshHelper.loadMoreComplete(true);
                    return;
                }
                if (page == 0)
                    swipeRefreshHelper.refreshComplete();
                else {
                    // Rolls back the increment from loadMore, so the next load-more asks for the
                    // same page again. For example, a failure on page 3 leaves page at 2.
                    page--;
                    swipeRefreshHelper.loadMoreComplete(true);
                }
            }

            @Override
            public void onResponse(String t) {
                if (requestPage != page) {
                    swipeRefreshHelper.loadMoreComplete(true);
                    return;
                }
                // The adapter parses the reply into its list for this page and returns a status
                // code that picks the branch below.
                int status = adapter.json2Object(swipeRefreshHelper.getmSwipeRefreshLayout(), t, page);
                if (page == 0) {
                    swipeRefreshHelper.refreshComplete();
                } else {
                    // Status 1 keeps the page and status 2 rolls it back. Both then end with
                    // loadMoreComplete(true). Any other status calls loadMoreComplete(false) and
                    // returns early.
                    switch (status) {
                        case 1:
                            break;
                        case 2:
                            page--;
                            break;
                        default:
                            swipeRefreshHelper.loadMoreComplete(false);
                            return;
                    }
                    swipeRefreshHelper.loadMoreComplete(true);
                }
            }
        }, params);
    }

    @Override
    protected void initListener() {
        final FrameLayout titleView = (FrameLayout) findViewById(R.id.title_view);
        titleView.findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) titleView.findViewById(R.id.titleBar_title)).setText(R.string.manage_red);
        Util.addEnt(titleView, R.string.system_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(v.getContext(), RedInfoActivity.class), ACTION_ADD_RED);
            }
        });
    }

    @Override
    public void initOther() {
        // No other code requests data when the screen opens, so the first page appears only
        // through this refresh.
        swipeRefreshHelper.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_ADD_RED && RESULT_OK == resultCode) {
            // Restarts at page 0 so the new item shows up in a full reload rather than being
            // appended.
            page = 0;
            upData();
        }
    }

}
