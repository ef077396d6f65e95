/*
 * Shows the signed-in user's profile header, coin holding and its value, and a grid of menu
 * shortcuts to other screens. Each time the fragment is shown again after being hidden, it asks
 * User for the profile, whose listener fills the header, caches sid and aid once and calls upUI.
 * upUI sends a balance request, then a nested price request that multiplies price by holding. It
 * also sends merchant and anchor info requests when the cached ids are positive. Those responses
 * store merchant and merchantStatus, which the grid click handler later reads to pick the merchant
 * screen.
 */
package cn.synenor.rrwallet.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.BuyActivity;
import cn.synenor.rrwallet.activities.CouponActivity;
import cn.synenor.rrwallet.activities.GainRRCRecordActivity;
import cn.synenor.rrwallet.activities.ManageActivity;
import cn.synenor.rrwallet.activities.MerchantApplyActivity;
import cn.synenor.rrwallet.activities.MerchantInfoActivity;
import cn.synenor.rrwallet.activities.ReadActivity;
import cn.synenor.rrwallet.activities.TransferActivity;
import cn.synenor.rrwallet.activities.TransferRecordActivity;
import cn.synenor.rrwallet.activities.WalletActivity;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.adapters.MyAdapter;
import cn.synenor.rrwallet.entity.Anchor;
import cn.synenor.rrwallet.entity.MyMenu;
import cn.synenor.rrwallet.entity.User;
import cn.synenor.rrwallet.entity.UserInfo;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.utils.BaseSupportFragment;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class MyFragment extends BaseSupportFragment {


    private WebView webView;

    /**
     * Empty constructor kept so the fragment can be created without arguments, whether through
     * newInstance or by the framework.
     */
    public MyFragment() {
    }

    /**
     * Static holder for the shared instance handed out by newInstance and cleared in onDestroy.
     */
    public static MyFragment myFragment;

    /**
     * Returns one shared fragment: the first call creates it and every later call returns that
     * same instance, until it is destroyed.
     */
    public static MyFragment newInstance() {
        if (myFragment == null) {
            synchronized (MyFragment.class) {
                if (myFragment == null)
                    myFragment = new MyFragment();
            }
        }
        return myFragment;
    }

    private SimpleDraweeView mUserImgView;
    private TextView mUserNameView;
    private TextView mUserPhoneView;

    private TextView mMoneyView;
    private TextView mNumView;
    private TextView mUserMoneyView;
    private OkHttpClientManager okHttpClientManager;
    private MyAdapter myAdapter;
    /**
     * sid and aid use -1 to mean "not yet read from User", so the user listener copies them only
     * on its first successful call and reuses them on later visits.
     */
    private int sid = -1;
    private int aid = -1;
    /**
     * anchorStatus and merchantStatus hold the status codes from the last info responses;
     * merchantStatus picks the screen opened from the merchant menu entry.
     */
    private int anchorStatus = 0;
    private int merchantStatus = 0;

    /**
     * 创建自己的UI
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view;
        // Inflated with attachToRoot false, because the caller attaches the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_my, container, false);


        mUserImgView = (SimpleDraweeView) view.findViewById(R.id.user_img);
        mUserNameView = (TextView) view.findViewById(R.id.user_name);
        mUserPhoneView = (TextView) view.findViewById(R.id.user_phone);

        mNumView = (TextView) view.findViewById(R.id.user_rrc_num);
        mMoneyView = (TextView) view.findViewById(R.id.my_rrc_money);
        mUserMoneyView = (TextView) view.findViewById(R.id.user_rrc_money);
        okHttpClientManager = OkHttpClientManager.getInstance();

        webView = (WebView) view.findViewById(R.id.webView);




        // The grid is kept only as a local; the fragment keeps the adapter in myAdapter so the
        // user and anchor callbacks can call setAUpdate on it.
        GridView mMenuView = (GridView) view.findViewById(R.id.my_menu);

        // The list from getMenus fixes both the order of the grid cells and the ids the click
        // handler switches on.
        myAdapter = new MyAdapter(getMenus());
        mMenuView.setAdapter(myAdapter);
        mMenuView.setOnItemClickListener(itemClickListener);
        initData();

        return view;
    }

    /**
     * Builds the nine menu entries, each pairing an icon with a title string resource. The title
     * resource is the key the click handler matches, so adding an entry here also needs a matching
     * case there.
     */
    private ArrayList<MyMenu> getMenus() {
        ArrayList<MyMenu> mlist = new ArrayList<>();
        mlist.add(new MyMenu(R.mipmap.my_buy, R.string.my_1));
        mlist.add(new MyMenu(R.mipmap.my_buy_record, R.string.my_2));
        mlist.add(new MyMenu(R.mipmap.my_pay_record, R.string.my_3));
        mlist.add(new MyMenu(R.mipmap.my_wallet, R.string.my_4));
        mlist.add(new MyMenu(R.mipmap.my_transfer, R.string.my_5));
        mlist.add(new MyMenu(R.mipmap.my_transfer_record, R.string.my_6));
        mlist.add(new MyMenu(R.mipmap.my_anchor, R.string.my_7));
        mlist.add(new MyMenu(R.mipmap.my_discount, R.string.my_12));
        mlist.add(new MyMenu(R.mipmap.my_merchant, R.string.my_9));
        return mlist;
    }

    @Override
    public void initData() {


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it still points at this instance, so the next
        // newInstance call builds a new fragment instead of returning a destroyed one.
        if (myFragment == this) {
            myFragment = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is fetched only when the fragment turns visible, so every show refreshes the
        // profile, balance and merchant and anchor info.
        if (!hidden) {
            User.getInstance().getUser(getUserListener);

        }
    }

    /**
     * Callback for User.getUser. A null UserInfo leaves the screen unchanged and sends no
     * requests.
     */
    private User.GetUserListener getUserListener = new User.GetUserListener() {
        @Override
        public void reBackUser(UserInfo userInfo) {
            if (userInfo != null) {
                mUserImgView.setImageURI(userInfo.img);
                mUserNameView.setText(userInfo.name);
                mUserPhoneView.setText(userInfo.phone);

                // Read only on the first call with sid still at -1, so later visits reuse the
                // first value and never re-read it from User.
                if (sid == -1) {
                    sid = User.getInstance().getSid();
                }
                if (aid == -1) {
                    aid = User.getInstance().getAid();
                    // A nonzero aid makes the adapter update at once, before any anchor info
                    // request has answered.
                    if (aid == 0) {
                    } else {
                        myAdapter.setAUpdate();
                    }
                }

                // Runs on every successful user callback, so the balance, price and info requests
                // are sent again each time the fragment is shown.
                upUI();
            }
        }
    };

    private MerchantBean merchant;
    private Anchor anchor;

    /**
     * Sends up to four requests: the balance request always, its nested price request once the
     * balance succeeds, merchant info when sid is positive, and anchor info when aid is positive.
     * They run independently, so the header figures, merchant and anchor may update in any order.
     */
    private void upUI() {
        HashMap<String, String> params = new HashMap<>();

        okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=user&a=getMoney", new NetWorkBack() {
            private BigDecimal showMax = new BigDecimal(100000);
            private BigDecimal thousand = new BigDecimal(1000);
            @Override
            public void onError(String error) {
                if (getContext() != null)
                    Toast.makeText(getContext(), R.string.system_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String t) {
                // Answers that come after the screen is gone are dropped, here and below.
                if (getContext() == null)
                    return;
                JSONObject jsonObject = JSON.parseObject(t);
                // Status 1 carries msg.rrc.num, the user's holding. Status 2 and every other
                // status show the server's msg text as a toast.
                switch (jsonObject.getIntValue("status")) {
                    case 1:
                        JSONObject rrc = jsonObject.getJSONObject("msg").getJSONObject("rrc");
                        MLog.d("crash", jsonObject.getJSONObject("msg").toJSONString());
                        // Declared final so the nested price callback can capture the holding and
                        // multiply it later.
                        final BigDecimal num = rrc.getBigDecimal("num");

                        // The holding is rounded half up to two places for display. For example,
                        // 12.345 becomes "12.35" and 7 becomes "7.00". toPlainString keeps
                        // exponent notation out of the text.
                        mNumView.setText(getString(R.string.my_num, num.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));

                        HashMap<String, String> params = new HashMap<>();
                        // Asks for the price of the coin with code "2". This request is sent only
                        // after a balance with status 1 arrives, because it needs num.
                        params.put("coin", "2");

                        okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=coin&a=getPrice", new NetWorkBack() {
                            @Override
                            public void onError(String error) {
                                if (getContext() == null)
                                    return;
                                // On a failed price request both money fields show zero instead of
                                // keeping stale values.
                                mMoneyView.setText(getString(R.string.my_rrc_money, 0f));
                                mUserMoneyView.setText(getString(R.string.my_rrc_cont_moeny, 0f));
                            }

                            @Override
                            public void onResponse(String t) {
                                if (getContext() == null)
                                    return;
                                MLog.d("userinfo", t);
                                try {
                                    JSONObject jsonObject = JSON.parseObject(t);
                                    // A status other than 1 leaves both money fields as they were.
                                    // A response that cannot be parsed falls into the catch below
                                    // and shows zeros.
                                    if (jsonObject.getIntValue("status") == 1) {
                                        BigDecimal money = jsonObject.getBigDecimal("msg");

                                        mMoneyView.setText(getString(R.string.my_rrc_money, money));
                                        // Total value is price times holding, using the unrounded
                                        // num. For example, a price of 0.5 and a holding of 12.345
                                        // give 6.1725, which the string resource then formats.
                                        mUserMoneyView.setText(getString(R.string.my_rrc_cont_moeny, money.multiply(num)));
                                    }
                                } catch (JSONException e) {
                                    mMoneyView.setText(getString(R.string.my_rrc_money, 0f));
                                    mUserMoneyView.setText(getString(R.string.my_rrc_cont_moeny, 0f));
                                }


                            }
                        }, params);

                        break;
                    case 2:

                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                        break;
                }
            }
        }, params);
        // Merchant info is requested only for a positive sid. Otherwise merchant stays null, and
        // the merchant menu entry opens an empty application screen.
        if (sid > 0) {
            HashMap<String, String> paramsm = new HashMap<>();
            OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=business&a=businessInfo", new NetWorkBack() {
                @Override
                public void onError(String error) {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), R.string.system_network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String t) {
                    if (getActivity() == null)
                        return;
                    JSONObject jsonObject = JSON.parseObject(t);
                    switch (jsonObject.getIntValue("status")) {
                        case 1:
                            // Keeps the whole merchant record for the click handler, along with
                            // its status, which decides between the application screen and the
                            // info screen.
                            merchant = jsonObject.getObject("msg", MerchantBean.class);
                            merchantStatus = merchant.getStatus();
                            break;
                        default:
                            Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                            break;
                    }
                }
            }, paramsm);
        }


        // Anchor info is requested only for a positive aid.
        if (aid > 0) {
            HashMap<String, String> paramst = new HashMap<>();
            OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=anchor&a=anchorInfo", new NetWorkBack() {
                @Override
                public void onError(String error) {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), R.string.system_network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String t) {
                    if (getActivity() == null)
                        return;
                    JSONObject jsonObject = JSON.parseObject(t);
                    switch (jsonObject.getIntValue("status")) {
                        case 1:
                            anchor = jsonObject.getObject("msg", Anchor.class);
                            anchorStatus = anchor.getStatus();
                            // An anchor status of 1 updates the adapter again, as the user
                            // callback does for a nonzero aid.
                            if (anchorStatus == 1) {
                                myAdapter.setAUpdate();
                            }
                            break;
                        default:
                            Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                            break;
                    }
                }
            }, paramst);
        }


    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The switch expects the adapter to report each row's title string resource as its
            // item id. The long id is narrowed to int to match the R.string constants.
            int lid = Long.valueOf(id).intValue();
            switch (lid) {
                case R.string.my_1:
                    startActivity(new Intent(getContext(), BuyActivity.class));
                    break;
                case R.string.my_2:
                    Intent br = new Intent(getContext(), ReadActivity.class);
                    startActivity(br);
                    break;
                case R.string.my_3:
                    Intent cr = new Intent(getContext(), GainRRCRecordActivity.class);
                    // Passes the title as a resource id and the record list address as the intent
                    // data, so the record screen knows which list to load.
                    cr.putExtra("title", R.string.my_3);
                    cr.setData(Uri.parse("https://app.wallet.example/Api/index.php?c=shop&a=consumeLog"));
                    startActivity(cr);
                    break;
                case R.string.my_4:
                    startActivity(new Intent(getContext(), WalletActivity.class));

                    break;
                case R.string.my_5:
                    startActivity(new Intent(getContext(), TransferActivity.class));
                    break;
                case R.string.my_6:
                    startActivity(new Intent(getContext(), TransferRecordActivity.class));
                    break;
                case R.string.my_12:
                    startActivity(new Intent(getContext(), CouponActivity.class));
                    break;
                case R.string.my_7:
                    Intent intent = new Intent(getContext(), WebActivity.class);

                    startActivity(intent);
                    break;
                case R.string.my_9:
                    // Three cases. No merchant loaded opens a blank application screen. A merchant
                    // with status 2 opens the application screen prefilled with the record. Any
                    // other status opens the info screen with the record.
                    if (merchant != null) {
                        if (merchantStatus == 2) {
                            Intent applyIntent = new Intent(getActivity(), MerchantApplyActivity.class);
                            // The merchant record travels under the "info" key, which the target
                            // activities read.
                            applyIntent.putExtra("info", merchant);
                            startActivity(applyIntent);
                        } else {
                            Intent infoIntent = new Intent(getActivity(), MerchantInfoActivity.class);
                            infoIntent.putExtra("info", merchant);
                            startActivity(infoIntent);
                        }
                    } else {
                        startActivity(new Intent(getContext(), MerchantApplyActivity.class));
                    }
                    break;
                case R.string.my_10:
                    Intent intent1 = new Intent(getActivity(), ManageActivity.class);
                    // Passes merchant as is, which may still be null here if no merchant info has
                    // been received.
                    intent1.putExtra("info", merchant);
                    startActivity(intent1);
                    break;
            }
        }
    };
}
