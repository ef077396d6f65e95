/*
 * Shows one red packet's details: a list header with an ad image, merchant icon, name, address,
 * title, description and a hint with counts and days left, followed by a list of RedItem entries.
 * The amount comes from the "money" Intent extra, and the packet id comes from "id". initOther
 * stores the id, builds a share dialog and starts the helper's auto refresh; the refresh listener
 * calls update, which fetches the details for that id. update fills the header from element 0 of
 * the "msg" array and the adapter from element 1. Tapping the ad opens its link in WebActivity.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.RedAdapter;
import cn.synenor.rrwallet.dialogs.ShareDialog;
import cn.synenor.rrwallet.entity.RedItem;
import cn.synenor.rrwallet.entity.User;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.SwipeRefreshHelper;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.HashMap;

public class RedDMActivity extends BaseActivity {

    private RedAdapter mAdapter;
    private SimpleDraweeView mADView;
    private SimpleDraweeView mIconView;
    private TextView mNameView;
    private TextView mAddressView;
    private TextView mTextView;
    private TextView mDescView;
    private TextView hint;
    private View v1, v2;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * Link behind the ad image, taken from "adurl" in the last successful reply; null until then.
     */
    private String adUrl;

    private ShareDialog shareDialog;

    /**
     * Packet id from the launching Intent, sent as "rid" on every detail request.
     */
    private String id;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_red_dm;
    }

    @Override
    protected void getViews() {
        final ListView mListView = (ListView) findViewById(R.id.list_view);
        final View header = getLayoutInflater().inflate(R.layout.view_red_dm_header, mListView, false);
        mADView = (SimpleDraweeView) header.findViewById(R.id.red_ad_img);
        Intent intent = getIntent();
        mTextView = (TextView) header.findViewById(R.id.textview);
        mDescView = (TextView) header.findViewById(R.id.textview1);
        TextView money = (TextView) header.findViewById(R.id.money);
        hint = (TextView) header.findViewById(R.id.hint);
        // The extra must be a BigDecimal; if it is missing or of another type, this throws and the
        // catch hides the amount view. Example: 12.345 is shown as 12.35 after rounding half-up to
        // two places.
        try {
            money.setText(getString(R.string.system_rrc, ((BigDecimal) intent.getSerializableExtra("money")).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
        } catch (Exception e) {
            money.setVisibility(View.GONE);
        }
        mADView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(adUrl)) return;
                if (!adUrl.startsWith("http://") && !adUrl.startsWith("https://"))
                    adUrl = "http://" + adUrl;
                Intent intent = new Intent(v.getContext(), WebActivity.class);
                intent.setData(Uri.parse(adUrl));
                startActivity(intent);
            }
        });
        mIconView = (SimpleDraweeView) header.findViewById(R.id.red_img);
        mNameView = (TextView) header.findViewById(R.id.red_name);
        mAddressView = (TextView) header.findViewById(R.id.red_address);
        // post runs this after layout, when the ad image has a measured height; read earlier,
        // getHeight would return 0.
        mADView.post(new Runnable() {
            @Override
            public void run() {
                v1 = header.findViewById(R.id.red_1);
                int height = mADView.getHeight();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v1.getLayoutParams();
                // Moves red_1 up over the bottom 110 raw pixels of the ad image; for example, a
                // 600 px image gives a top margin of 490.
                layoutParams.setMargins(0, height - 110, 0, 0);
                v1.setLayoutParams(layoutParams);
                v2 = header.findViewById(R.id.red_2);
                layoutParams = (FrameLayout.LayoutParams) v2.getLayoutParams();
                // Centres red_2 on the image's bottom edge using half of the ff dimension; for
                // example, ff of 80 px and a 600 px image give a margin of 560.
                layoutParams.setMargins(0, height - getResources().getDimensionPixelOffset(R.dimen.ff) / 2, 0, 0);
                v2.setLayoutParams(layoutParams);
                header.invalidate();
            }
        });
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        mListView.addHeaderView(header);
        mAdapter = new RedAdapter();
        mListView.setAdapter(mAdapter);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                update();
            }
        });
    }

    @Override
    protected void initListener() {
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.read_title);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageButton share = (ImageButton) findViewById(R.id.titleBar_button_two);
        share.setVisibility(View.VISIBLE);
        share.setImageResource(R.mipmap.red_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.show();
            }
        });
    }

    @Override
    public void initOther() {
        id = getIntent().getStringExtra("id");
        // The share link is built from the stored user id and invitation code.
        shareDialog = new ShareDialog(this)
                .setIcon("http://app.service.example/Resouce/userPhoto/sys1482992862.jpg")
                .setUrl("https://app.service.example/h5/index.php/Registration/Registration/userid/"
                        + SharePreferUtil.getUserId() + "/code/" + SharePreferUtil.getInvitationCode());
        mSwipeRefreshHelper.autoRefresh();
    }

    private void update() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", User.getInstance().getToken());
        params.put("rid", id);
        OkHttpClientManager.getInstance().request("https://app.service.example/Api/index.php?c=red&a=redPacketInfo", new NetWorkBack() {
            @Override
            public void onError(String error) {
                mSwipeRefreshHelper.refreshComplete();
                Toast.makeText(RedDMActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String t) {
                // The refresh indicator stops on every reply, whatever its status.
                mSwipeRefreshHelper.refreshComplete();
                JSONObject jsonObject = JSON.parseObject(t);
                switch (jsonObject.getIntValue("status")) {
                    case 1:
                        JSONArray array = jsonObject.getJSONArray("msg");
                        // Element 0 of "msg" holds the packet details, and element 1 holds the
                        // list of entries.
                        JSONObject obj = array.getJSONObject(0);
                        mAddressView.setText(obj.getString("address"));
                        mADView.setImageURI(obj.getString("adpic"));
                        mIconView.setImageURI(obj.getString("photo"));
                        mNameView.setText(obj.getString("name"));
                        mTextView.setText(obj.getString("title"));
                        mDescView.setText(obj.getString("cont"));
                        adUrl = obj.getString("adurl");

                        // end time in ms: "addtime" is in seconds, "remain" in days
                        long endTime = obj.getLong("remain") * 86400L * 1000L + obj.getLong("addtime") * 1000L;

                        // Whole days left, truncated toward zero by long division and negative
                        // once the end has passed; for example, 36 hours left gives "1".
                        String endStr = String.valueOf((endTime - System.currentTimeMillis()) / 86400000L);
                        int num = obj.getIntValue("num");
                        // snum is subtracted from num, and the hint shows the result over num; for
                        // example, num 10 and snum 3 give "7/10".
                        int snum = num - obj.getIntValue("snum");
                        hint.setText(getString(R.string.read_text_4, snum + "/" + num, endStr));
                        String items = array.getString(1);
                        // When the second element is null, the list keeps its previous entries.
                        if (items != null) {
                            mAdapter.upData(JSON.parseArray(items, RedItem.class));
                        }
                        break;
                    // Status 2 opens the login flow and then falls through, so the server's "msg"
                    // toast is shown as well.
                    case 2:
                        User.getInstance().goToLogin(RedDMActivity.this);
                    default:
                        Toast.makeText(RedDMActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, params);
    }
}
