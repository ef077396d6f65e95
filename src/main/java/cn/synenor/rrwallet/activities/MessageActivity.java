/*
 * Lists the user's push messages page by page from the getPush endpoint, with pull-to-refresh and
 * automatic load-more provided by SwipeRefreshHelper. Both listeners and upData share the page
 * field: refresh resets it to 0, load-more raises it before the request, and upData's callbacks
 * roll it back when a load-more fails. Any response clears the launcher badge and JPush.num.
 * Tapping a message opens its content as a URI in WebActivity.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.MessageAdapter;
import cn.synenor.rrwallet.entity.Message;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.entity.User;
import cn.synenor.rrwallet.services.JPush;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MessageActivity extends BaseActivity {

    /**
     * Zero-based page index sent with each request. 0 marks a refresh and any higher value a
     * load-more, and the callbacks branch on it.
     */
    private int page = 0;
    /**
     * Taken from the "num" intent extra (0 if absent) and sent unchanged with every page request.
     */
    private int num;
    private SwipeRefreshHelper swipeRefreshHelper;
    private RecordBaseAdapter adapter;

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
                // Raised before upData so the request asks for the next page; from page 2, for
                // example, the request asks for page 3.
                page++;
                upData();
            }
        });
        // refresh
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                page = 0;
                upData();
            }
        });
        ListView mListView = (ListView) findViewById(R.id.list_view);
        adapter = new MessageAdapter();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The message content is parsed as the URI that WebActivity opens.
                Message message = (Message) parent.getItemAtPosition(position);
                Intent intent = new Intent(view.getContext(), WebActivity.class);
                intent.setData(Uri.parse(message.getContent()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.system_message);
    }
    @Override
    public void initOther() {
        // num is read before autoRefresh so the first request already carries it.
        num = getIntent().getIntExtra("num", 0);
        swipeRefreshHelper.autoRefresh();
    }

    private void upData(){
        HashMap<String, String> params = new HashMap<>();
        params.put("token", User.getInstance().getToken());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        OkHttpClientManager.getInstance().request("https://api.wallet.example/Api/index.php?c=user&a=getPush", new NetWorkBack() {
            @Override
            public void onError(String error) {
                Toast.makeText(MessageActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                // On error, a failed load-more rolls the page back. Only the spinner that matches
                // the request kind is stopped.
                if (page == 0){
                    swipeRefreshHelper.refreshComplete();
                } else {
                    page--;
                    swipeRefreshHelper.loadMoreComplete(true);
                }
            }

            @Override
            public void onResponse(String t) {
                // The badge and the in-memory counter are cleared on any response, before the
                // adapter parses it.
                ShortcutBadger.removeCount(MessageActivity.this);
                JPush.num = 0;
                // The adapter parses the body for this page and returns a status that decides how
                // a load-more is closed.
                int status = adapter.json2Object(swipeRefreshHelper.getmSwipeRefreshLayout(), t, page);
                if (page == 0){
                    swipeRefreshHelper.refreshComplete();
                } else {
                    // Status 1 keeps the page. Status 2 rolls it back: after a page-3 request the
                    // page is 2 again, so the next load-more asks for page 3 again. Both end with
                    // loadMoreComplete(true). Any other status ends with loadMoreComplete(false)
                    // and keeps the page.
                    switch (status){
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
}
