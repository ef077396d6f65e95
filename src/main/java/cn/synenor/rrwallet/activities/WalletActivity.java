/*
 * Shows the user's avatar and name from the stored profile, with a wallet address and its QR code
 * fetched from the server. Tapping the address copies it to the clipboard. update sends the token
 * with coin "2" to the address endpoint. Net reads the reply: it fills the address and QR code on
 * success, sends the user to login when the session has expired, and otherwise shows the server's
 * message.
 */
package cn.synenor.rrwallet.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.entity.User;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

/**
 * 钱包地址
 */
public class WalletActivity extends BaseActivity {

    private SimpleDraweeView icon, qrCode;

    /**
     * The address view is filled from the reply and is also the tap target for copying.
     */
    private TextView address, name;

    private Net net = new Net();

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void getViews() {
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.my_4);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        icon = (SimpleDraweeView) findViewById(R.id.user_img);
        qrCode = (SimpleDraweeView) findViewById(R.id.user_qr_code);
        name = (TextView) findViewById(R.id.user_name);
        address = (TextView) findViewById(R.id.user_wallet_address);
        address.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text is shown at that moment, which is still the layout's text
                // until a reply has arrived.
                cmb.setText(address.getText());
                Toast.makeText(v.getContext(), R.string.buy_copy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initOther() {
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        icon.setImageURI(userInfoBean.getPhoto());
        name.setText(userInfoBean.getUser());
        // Sends the request now and once more after work already queued on the address view has
        // run. Each reply overwrites the same fields.
        update();
        address.post(new Runnable() {
            public void run() {
                update();
            }
        });
    }

    private void update() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", User.getInstance().getToken());
        params.put("coin", "2");
        OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=coin&a=getAddress", net, params);
    }

    private class Net implements NetWorkBack {
        public void onError(String error) {
            Toast.makeText(WalletActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
        }

        public void onResponse(String t) {
            JSONObject jsonObject = JSON.parseObject(t);
            // A missing status reads as 0 and goes to the default case, which only shows "msg".
            switch (jsonObject.getIntValue("status")) {
                case 1:
                    // On status 1, "msg" is an object holding "address" and "qrcode", the QR code
                    // image's URI. On any other status, "msg" is read as text.
                    JSONObject wallet = jsonObject.getJSONObject("msg");
                    address.setText(wallet.getString("address"));
                    qrCode.setImageURI(wallet.getString("qrcode"));
                    break;
                case 2:
                    // Status 2 opens login and then shows the server's message.
                    User.getInstance().goToLogin(WalletActivity.this);
                    Toast.makeText(WalletActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(WalletActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
