/*
 * Lists coupons of one type in a pull-to-refresh list with paged loading. Tapping a coupon opens
 * its user list, a long press deletes it after confirmation, and a title-bar entry opens the add
 * screen. Every list load goes through upData, which sends the shared page counter and the type
 * taken from the launching intent. Swipe refresh resets page to 0 and load-more increments it,
 * while failed or rejected load-more requests roll it back. getViews must run before initOther,
 * because initOther calls autoRefresh on the helper that getViews creates.
 */
package cn.synenor.rrwallet.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.CouponAdapter;
import cn.synenor.rrwallet.entity.Coupon;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.HashMap;

public class CouponManageActivity extends BaseActivity implements View.OnClickListener {
    private CouponAdapter adapter;
    private SwipeRefreshHelper swipeRefreshHelper;
    /**
     * Zero-based page index sent with every getWares request; 0 means a full refresh, so the
     * response handlers use it to choose between ending the refresh or the load-more indicator.
     */
    private int page = 0;
    /**
     * Read from the launching intent's "type" extra; it picks the title, is sent with each list
     * request and is passed on to the add screen.
     */
    private String type;
    /**
     * Request code for AddCouponActivity, matched in onActivityResult to reload after a successful
     * add.
     */
    private static final int ACTION_ADD_COUPON = 0x100;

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
                // The page advances before the request; if the request fails, the handlers in
                // upData step it back, e.g. page 2 becomes 3 and then returns to 2.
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
        adapter = new CouponAdapter();
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list item is a Coupon from CouponAdapter; its id becomes the "id" extra that
                // CouponUserListActivity reads with getIntExtra.
                Coupon coupon = (Coupon) parent.getItemAtPosition(position);
                Intent intent = new Intent(view.getContext(), CouponUserListActivity.class);
                intent.putExtra("id", coupon.getId());
                startActivity(intent);
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(view.getContext())
                        .setTitle(R.string.system_hint)
                        .setMessage(R.string.system_delete)
                        .setIcon(R.mipmap.ic_launcher)
                        .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The coupon is fetched when the confirm button is tapped and held
                                // final, so the success callback removes this exact object even if
                                // the list reloads while the delete request is in flight.
                                final Coupon coupon = (Coupon) parent.getItemAtPosition(position);
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("token", SharePreferUtil.getToken());
                                params.put("waresid", String.valueOf(coupon.getId()));
                                OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=business&a=delWare", new NetWorkBack() {
                                    @Override
                                    public void onError(String error) {
                                        Toast.makeText(CouponManageActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(String t) {
                                        JSONObject jsonObject = JSON.parseObject(t);
                                        Toast.makeText(CouponManageActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                        int status = jsonObject.getIntValue("status");
                                        // Status 2 sends the user to the login screen and 1
                                        // removes the coupon locally without reloading; any other
                                        // status leaves the list unchanged, with the server's msg
                                        // already shown.
                                        switch (status) {
                                            case 2:
                                                JumpHelper.toLogin(CouponManageActivity.this);
                                                break;
                                            case 1:
                                                adapter.remove(coupon);
                                                break;
                                        }
                                    }
                                }, params);
                                // The dialog closes at once; the outcome arrives later through the
                                // toast.
                                dialog.dismiss();
                            }
                        }).setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                // Returning true consumes the long press, so the item click listener does not also
                // open the user list.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests whatever page is currently held in page each time the screen comes back to the
        // foreground.
        upData();
    }

    private void upData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", SharePreferUtil.getToken());
        params.put("page", String.valueOf(page));
        params.put("type", type);
        OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=business&a=getWares", new NetWorkBack() {
            @Override
            public void onError(String error) {
                Toast.makeText(CouponManageActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                // A failed first page only ends the refresh spinner; a failed later page is
                // undone, so the next load-more asks for the same page again.
                if (page == 0) {
                    swipeRefreshHelper.refreshComplete();
                } else {
                    page--;
                    swipeRefreshHelper.loadMoreComplete(true);
                }
            }

            @Override
            public void onResponse(String t) {
                // json2Object fills the adapter from the raw response and returns a status code
                // that decides how load-more ends.
                int status = adapter.json2Object(swipeRefreshHelper.getmSwipeRefreshLayout(), t, page);
                if (page == 0) {
                    swipeRefreshHelper.refreshComplete();
                } else {
                    // For later pages: 1 calls loadMoreComplete(true), 2 rolls page back and calls
                    // loadMoreComplete(true), and any other code calls loadMoreComplete(false).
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
    protected void initListener() {

    }

    @Override
    public void initOther() {
        type = getIntent().getStringExtra("type");
        FrameLayout titleView = (FrameLayout) findViewById(R.id.title_view);
        findViewById(R.id.titleBar_button_one).setOnClickListener(this);
        // Util.addEnt adds a text entry to the title bar; it shares the activity's onClick with
        // the back button, so any view other than the back button opens the add screen.
        TextView obtain = Util.addEnt(titleView, R.string.system_add);
        obtain.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.titleBar_title);
        // Any value other than "1" gets the second title.
        if (type.equals("1")) {
            title.setText(R.string.manage_coupon_1);
        } else {
            title.setText(R.string.manage_coupon_2);
        }
        swipeRefreshHelper.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleBar_button_one) {
            finish();
        } else {
            Intent intent = new Intent(v.getContext(), AddCouponActivity.class);
            intent.putExtra("type", type);
            startActivityForResult(intent, ACTION_ADD_COUPON);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add triggers a reload, starting again from the first page so the new
        // coupon appears.
        if (requestCode == ACTION_ADD_COUPON && resultCode == RESULT_OK) {
            page = 0;
            upData();
        }
    }
}
