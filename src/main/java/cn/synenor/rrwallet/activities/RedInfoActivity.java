/*
 * A form for creating a red packet: amount, count, title, description, a location picked in
 * SearchLocateActivity and an ad chosen from a spinner. initOther creates the AddRed payment
 * helper and loads the user's ads into the spinner. The title-bar action calls putRed, which
 * checks the required inputs and hands everything to startPay. onActivityResult forwards every
 * result to the payment helper and also stores the picked location when the result answers the
 * LOCATION request.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.map.searchlocate.SearchLocateActivity;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean;
import cn.synenor.rrwallet.entity.PayEnter;
import cn.synenor.rrwallet.entity.User;
import cn.synenor.rrwallet.operation.AddRed;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class RedInfoActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    private EditText mMoneyView, mTitleView, mDescView, mCountView;
    private TextView mAddressView;
    private ArrayAdapter<ADInfoBean> adapter;
    private PayEnter payEnter;

    /**
     * -1 means no ad has been chosen yet; onItemSelected sets it and putRed checks it.
     */
    private int adID = -1;
    /**
     * Coordinates string from the "ll" result extra; null until a location has been picked.
     */
    private String location;
    /**
     * Request code that marks results coming back from SearchLocateActivity.
     */
    private static final int LOCATION = 256;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_red_info;
    }

    @Override
    protected void getViews() {
        mMoneyView = (EditText) findViewById(R.id.ri_money);
        mTitleView = (EditText) findViewById(R.id.ri_title);
        mDescView = (EditText) findViewById(R.id.ri_desc);
        mCountView = (EditText) findViewById(R.id.ri_count);
        mAddressView = (TextView) findViewById(R.id.ri_address);
        Spinner mADView = (Spinner) findViewById(R.id.ri_ad);
        // Spinner rows use ArrayAdapter's default text, which is each ADInfoBean's toString.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1);
        mADView.setAdapter(adapter);
        mADView.setOnItemSelectedListener(this);
    }

    @Override
    protected void initListener() {
        FrameLayout titleBarView = (FrameLayout) findViewById(R.id.title_view);
        titleBarView.findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) titleBarView.findViewById(R.id.titleBar_title)).setText(R.string.read_info_add);
        Util.addEnt(titleBarView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putRed();
            }
        });
        mAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(v.getContext(), SearchLocateActivity.class), LOCATION);
            }
        });
    }

    /**
     * Checks run in order: amount, count, location, ad. The first failure stops the submission,
     * and title and description may stay empty. Because || short-circuits, count gets no error
     * mark while amount is empty.
     */
    private synchronized void putRed() {
        if (isEmpty(mMoneyView) || isEmpty(mCountView)) return;
        if (location == null) {
            Toast.makeText(this, R.string.read_info_address_error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (adID == -1) {
            Toast.makeText(this, R.string.read_info_ad_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Arguments in order: amount, count, displayed address text, coordinates, ad id, title,
        // description.
        payEnter.startPay("https://app.service.example/Api/index.php?c=red&a=sendRedPacket",
                mMoneyView.getText().toString(),
                mCountView.getText().toString(),
                mAddressView.getText().toString(),
                location,
                String.valueOf(adID),
                mTitleView.getText().toString(),
                mDescView.getText().toString());
    }

    /**
     * Marks an empty field with an error message and returns true; a non-empty field is left
     * unchanged.
     */
    private boolean isEmpty(EditText editText) {
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setFocusable(true);
            editText.setError(getString(R.string.system_empty));
            return true;
        }
        return false;
    }

    @Override
    public void initOther() {
        // Created here because putRed and onActivityResult both depend on it.
        payEnter = new AddRed(this);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", User.getInstance().getToken());
        OkHttpClientManager.getInstance().request("https://app.service.example/Api/index.php?c=business&a=getAd", new NetWorkBack() {
            @Override
            public void onError(String error) {
                Toast.makeText(RedInfoActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String t) {
                JSONObject object = JSON.parseObject(t);
                switch (object.getIntValue("status")) {
                    case 1:
                        // Ads from "msg" are appended; once the spinner has items it selects the
                        // first one, which fires onItemSelected and sets adID.
                        adapter.addAll(JSON.parseArray(object.getString("msg"), ADInfoBean.class));
                        break;
                    // Status 2 opens the login flow and then falls through, so the "msg" toast is
                    // shown as well.
                    case 2:
                        User.getInstance().goToLogin(RedInfoActivity.this);
                    default:
                        Toast.makeText(RedInfoActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, params);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ADInfoBean ad = (ADInfoBean) parent.getItemAtPosition(position);
        adID = ad.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the payment helper first, whatever its request code.
        payEnter.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the previous location and address text
        // unchanged.
        if (requestCode == LOCATION && resultCode == RESULT_OK && data != null) {
            location = data.getStringExtra("ll");
            mAddressView.setText(data.getStringExtra("location"));
            mAddressView.setTextColor(Color.BLACK);
        }
    }
}
