/*
 * Sends coins to a payee given as a phone number or another address, which can be typed in or
 * filled by a QR scan. The scan needs the camera permission at runtime from API 23, and it starts
 * either right away or after the permission result. entTF checks that the amount is positive, then
 * posts the transfer. Status 2 sends the user to login, status 3 hands the address and amount to
 * the Transfer helper through startPay, and any other status shows the server message.
 * onActivityResult forwards every result to the helper first, then writes scanned text into the
 * payee field.
 */
package cn.synenor.rrwallet.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.PayEnter;
import cn.synenor.rrwallet.operation.Transfer;
import cn.synenor.rrwallet.util.AppUtils;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.math.BigDecimal;
import java.util.HashMap;

public class TransferActivity extends BaseActivity {
    private static final int PERMISSION_CAMERA = 0x200;
    private EditText payeeView, moneyView;
    /**
     * Created in initOther and used both for status 3 replies and for forwarding activity results.
     */
    private PayEnter transfer;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void getViews() {
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.my_5);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        payeeView = (EditText) findViewById(R.id.tf_payee);
        moneyView = (EditText) findViewById(R.id.tf_money);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.qr_code_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Below API 23 the permission is granted at install time, so the scan starts
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                    } else
                        startQr();
                } else
                    startQr();

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CAMERA:
                // The scan starts only if the first result is a grant; a denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) startQr();
                break;
        }
    }

    private void startQr() {
        // The scan accepts all barcode formats with an empty prompt and an unlocked orientation,
        // and it uses this app's CaptureActivity as the scanner screen.
        new IntentIntegrator(TransferActivity.this).setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt("").setOrientationLocked(false).setCaptureActivity(CaptureActivity.class).initiateScan();
    }

    @Override
    public void initOther() {
        transfer = new Transfer(this);
    }

    public void entTF(View v) {
        String money = moneyView.getText().toString();
        // Empty input and unparseable input both become zero, so the check below rejects them. For
        // example, "abc" gives BigDecimal.ZERO and shows tf_zero.
        if (TextUtils.isEmpty(money)) money = "0";
        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(money);
        } catch (NumberFormatException e) {
            bigDecimal = BigDecimal.ZERO;
        }
        // Only amounts strictly above zero are sent, so "0" and "-5" show the tf_zero toast.
        if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SharePreferUtil.getToken());
            params.put("coin", "2");
            final String address = payeeView.getText().toString();
            // The type is 1 when the payee passes Util.isPhoneNumber and 2 for anything else.
            if (Util.isPhoneNumber(address))
                params.put("type", "1");
            else
                params.put("type", "2");
            params.put("address", address);
            // The raw text is sent, not the parsed BigDecimal, so "1.50" goes out as "1.50".
            params.put("num", money);
            params.put("platform", "android");
            params.put("versionNo", AppUtils.getVersionName());
            // The amount is copied into a final local so the callback can pass it to startPay.
            final String finalMoney = money;
            OkHttpClientManager.getInstance().request("https://app.wallet-api.example/Api/index.php?c=coin&a=transfer", new NetWorkBack() {
                @Override
                public void onError(String error) {
                    Toast.makeText(TransferActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String t) {
                    JSONObject jsonObject = JSON.parseObject(t);
                    MLog.d("======" + jsonObject);
                    // A null parse result is reported as a network error, so the switch never runs
                    // on null.
                    if (jsonObject == null) {
                        Toast.makeText(TransferActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                    } else
                        switch (jsonObject.getIntValue("status")) {
                            case 2:
                                JumpHelper.toLogin(TransferActivity.this);
                                break;
                            // Status 3 hands the same endpoint, address and amount to the Transfer
                            // helper's startPay.
                            case 3:
                                transfer.startPay("https://app.wallet-api.example/Api/index.php?c=coin&a=transfer", address, finalMoney);
                                break;
                            default:
                                String msg = jsonObject.getString("msg");
                                Toast.makeText(TransferActivity.this, msg, Toast.LENGTH_SHORT).show();
                                break;
                        }
                }
            }, params);
        } else Toast.makeText(this, R.string.tf_zero, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Transfer helper before scan parsing, whatever the request code.
        transfer.onActivityResult(requestCode, resultCode, data);
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's. Null
        // contents, as from a cancelled scan, leave the payee field unchanged.
        if (scanResult != null && scanResult.getContents() != null) {
            payeeView.setText(scanResult.getContents());
        }
    }


}
