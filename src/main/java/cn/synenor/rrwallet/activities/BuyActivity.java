/*
 * Lets the user buy a whole-number quantity of coin "2" and shows a live price. A price request
 * fills in the unit price and sets the total to the typed quantity times that price. Text edits
 * are debounced through a `Handler`, so a new price request runs only after 2 s with no typing.
 * Pressing the keyboard action sends a purchase request, and a successful reply opens a payment
 * dialog for the returned order. `updateMoeny.temp` carries the latest quantity from the text
 * watcher to the price callback.
 */
package cn.synenor.rrwallet.activities;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.dialogs.PayDiaolog;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Locale;

public class BuyActivity extends BaseActivity{
    private OkHttpClientManager okHttpClientManager=OkHttpClientManager.getInstance();
    private TextView moneyD;
    private EditText num;
    private TextView money;
    /**
     * Posts delayed price refreshes to the thread that created the activity.
     */
    private Handler handler=new Handler();
    /**
     * A single reusable runnable. Because the same instance is always posted, `removeCallbacks`
     * can cancel a pending refresh.
     */
    private UpdateMoeny updateMoeny=new UpdateMoeny();
    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_buy;
    }
    @Override
    protected void getViews() {
        num= (EditText) findViewById(R.id.buy_num);
        money= (TextView) findViewById(R.id.buy_money);
        moneyD= (TextView) findViewById(R.id.buy_money_d);
        ((TextView)findViewById(R.id.titleBar_title)).setText(R.string.my_1);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "0.00" marks "no quantity". The first price fetch therefore shows the unit price with a
        // total of 0.00.
        updateMoeny.temp="0.00";
        moneyD.post(updateMoeny);

    }

    @Override
    protected void initListener() {
        num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event comes from the keyboard action. A key event is handled here only
                // on key down, otherwise default handling goes on.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                buyRRC(v);
                return true;
            }
        });
        num.addTextChangedListener(new Money());
    }

    @Override
    public void initOther() {

    }
    /**
     * Reads the quantity as a `long`. An empty entry, or any entry that parses to zero such as "0"
     * or "00", sets an error and sends nothing. An entry like "5" goes to the server as typed.
     */
    public void buyRRC(View v){
        String numStr=num.getText().toString();
        if (TextUtils.isEmpty(numStr)||Long.parseLong(numStr)==0){
            num.setError(getString(R.string.buy_error));
            return;
        }
        HashMap<String,String> params=new HashMap<>();
        params.put("token", SharePreferUtil.getToken());
        params.put("num",numStr);
        // Uses the same coin code as the price request.
        params.put("coin","2");
        okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=shop&a=buyCoin",
                new NetWorkBack() {
            @Override
            public void onError(String error) {
                Toast.makeText(BuyActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject=JSON.parseObject(response);
                switch (jsonObject.getIntValue("status")){
                    // On status 1, "msg" is an object. Its server-computed "total" is passed to
                    // the dialog, not the total shown on screen.
                    case 1:
                        JSONObject order=jsonObject.getJSONObject("msg");
                        String orderId=order.getString("orderno");
                        String notifyurl=order.getString("notifyurl");
                        String money=order.getString("total");
                        PayDiaolog dialog=new PayDiaolog(BuyActivity.this,orderId,money,notifyurl);
                        dialog.show();
                        break;
                    // On status 2 the login jump happens first, and then the message is shown.
                    case 2:
                        JumpHelper.toLogin(BuyActivity.this);
                        Toast.makeText(BuyActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(BuyActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        },params );
    }
    /**
     * Fetches the unit price each time it runs. `temp` is read inside the callback, so it reflects
     * its value when the response arrives, not when the request was sent.
     */
    private class UpdateMoeny implements Runnable{
        String temp;
        @Override
        public void run() {
            HashMap<String,String> params=new HashMap<>();
            params.put("coin","2");
            okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=coin&a=getPrice",
                    new NetWorkBack() {
                @Override
                public void onError(String error) {
                    Toast.makeText(BuyActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    JSONObject jsonObject=JSON.parseObject(response);
                    if (1==jsonObject.getIntValue("status")){
                       final double money=jsonObject.getDoubleValue("msg");
                        // The unit price is shown with 4 decimals and the total with 2. For
                        // example, quantity "3" at price 0.12345 shows 0.1235, and the total
                        // 0.37035 shows as 0.37.
                        moneyD.setText(String.format(Locale.CHINA,"%.4f", money));
                        long num=0;
                        // The "0.00" marker gives a quantity of 0, so the total shows 0.00.
                        if (!temp.equals("0.00")) {
                            num = Long.parseLong(temp);
                        }
                        String moneyStr= String.format(Locale.CHINA,"%.2f",num*money);
                        BuyActivity.this.money.setText(moneyStr);
                    }
                }
            },params);
        }
    }
    /**
     * Debounces edits. Each change first removes any pending refresh, then posts a new one 2000 ms
     * later. Typing "12" quickly cancels the refresh from "1" and sends a single request 2 s after
     * the "2".
     */
    private class Money implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (updateMoeny!=null) {
                handler.removeCallbacks(updateMoeny);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp=s.toString();
            // Cleared text sends no request. It sets the "no quantity" marker and shows the zero
            // total from resources.
            if (temp.isEmpty()){
                updateMoeny.temp="0.00";
                money.setText(R.string.buy_zero);
            }else {
                updateMoeny.temp=temp;
                handler.postDelayed(updateMoeny,2000);
            }
        }

    }

}
