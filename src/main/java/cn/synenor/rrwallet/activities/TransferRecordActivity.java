/*
 * Shows a paged list of transfer records, where a pull-to-refresh starts again at page 0 and auto
 * load-more asks for the next page. A radio group switches the record type and reloads from page
 * 0. upData builds each request from the shared page and type fields. Its callbacks compare their
 * own page with the page field to spot replies that a later request has overtaken, and then tell
 * the swipe helper that the refresh or load-more has ended. The adapter parses each reply and
 * returns a status, and for load-more that status decides whether the page is kept, rolled back or
 * ended.
 */
package cn.synenor.rrwallet.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.TransferRecordAdapter;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.HashMap;

/**
 * 交易记录
 */
public class TransferRecordActivity extends BaseActivity {
    private RecordBaseAdapter baseAdapter;
    /**
     * Index of the next page to request; 0 means a fresh list. The callbacks compare the page that
     * was sent with this field to tell whether a newer request has reset it.
     */
    private int page=0;
    /**
     * Record type sent as "type": 1 for the expenditure tab and 2 for any other tab.
     */
    private int type=1;
    /**
     * Reused by every request and cleared first, so no key from an earlier call is carried over.
     */
    private HashMap<String,String> params=new HashMap<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_transfer_record;
    }

    @Override
    protected void getViews() {
        ((TextView)findViewById(R.id.titleBar_title)).setText(R.string.my_6);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        ListView listView = (ListView) findViewById(R.id.list_view);
        baseAdapter=new TransferRecordAdapter();
        listView.setAdapter(baseAdapter);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        mSwipeRefreshHelper=new SwipeRefreshHelper(swipeRefreshLayout);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.setAutoLoadMoreEnable(true);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            public void onfresh() {
                upData(false);
            }
        });
        mSwipeRefreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void loadMore() {
                upData(true);
            }
        });
        // Starts an initial refresh once both listeners are set, so the list fills when the screen
        // opens.
        mSwipeRefreshHelper.autoRefresh();
        RadioGroup radioGroup=(RadioGroup)findViewById(R.id.tr_tab);
        getIntent().getBooleanExtra("zc",false);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.tr_expenditure){
                    type=1;
                }else {
                    type=2;
                }
                upData(false);
            }
        });
    }

    @Override
    public void initOther() {
    }

    /**
     * Takes a View so it can be used as a click handler, and it reloads from page 0 with the
     * current type.
     */
    public void recordUpDateT(View view){
        upData(false);
    }

    /**
     * A load-more raises page before sending and a refresh resets it. For example, from page 2 a
     * load-more sends page 3, and a refresh sends page 0.
     */
    private void upData(boolean isLoadData){
        if(isLoadData){
            page++;
        }else {
            page=0;
        }
        params.clear();
        params.put("token", SharePreferUtil.getToken());
        params.put("page",String.valueOf(page));
        params.put("type",String.valueOf(type));
        // The page is kept here because the field may change before the reply arrives.
        final int reqPage=page;
        OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=coin&a=transLog", new NetWorkBack() {
            public void onError(String error) {
                if(reqPage==0){
                    mSwipeRefreshHelper.refreshComplete();
                }else {
                    // Rolls back only if no newer request has moved the page. For example, if page
                    // 3 fails while page is still 3, page drops to 2 and the next load-more asks
                    // for 3 again. If a refresh reset page to 0 in the meantime, the page is left
                    // alone.
                    if(page==reqPage){
                        page--;
                    }
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                Toast.makeText(TransferRecordActivity.this,R.string.system_network_error,Toast.LENGTH_SHORT).show();
            }

            public void onResponse(String t) {
               // A load-more reply whose page is no longer current is not passed to the adapter.
               // It only ends the loading state.
               if(reqPage!=0&&page!=reqPage){
                   mSwipeRefreshHelper.loadMoreComplete(true);
                   return;
               }
               // The adapter is given the requested page along with the reply text.
               int status=baseAdapter.json2Object(swipeRefreshLayout,t,reqPage);
                if(reqPage==0){
                    mSwipeRefreshHelper.refreshComplete();
                }else {
                    // Status 1 keeps the page. Status 2 rolls the page back as a failure does, so
                    // the same page is asked for next time. Any other status ends load-more with
                    // false and skips the call below.
                    switch (status){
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
        },params);

    }

}
