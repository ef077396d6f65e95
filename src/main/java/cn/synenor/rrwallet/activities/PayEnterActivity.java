/*
 * Collects a payment password for a request described by the launching Intent, then submits it.
 * initOther, or onNewIntent when the instance is reused, reads the target URL from the Intent
 * data, extra form fields from the "params" bundle and a PayEnter handler from the "reback" extra.
 * When the password view reports a finished entry, those fields are posted to the URL together
 * with the session token and the password. A reply whose status is not 3 is passed to the PayEnter
 * handler; status 3 keeps the screen open and offers a way to ForgetPayActivity.
 */
package cn.synenor.rrwallet.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.PayEnter;
import cn.synenor.rrwallet.entity.User;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;
import cn.synenor.rrwallet.widget.KeyEditView;
import cn.synenor.rrwallet.widget.PasswordView;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Set;

public class PayEnterActivity extends BaseActivity {

    /**
     * Extra form fields from the launching Intent; each value is read with getString, so every key
     * is expected to hold a String.
     */
    private Bundle params;
    private String url;
    private PayEnter payEnter;

    private ProgressDialog progressDialog;
    private PasswordView pwdView;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_pay_enter;
    }

    @Override
    protected void getViews() {
        pwdView = (PasswordView) findViewById(R.id.pwd_view);
    }

    @Override
    protected void initListener() {
        // The callback relies on progressDialog, params and url, which are set in initOther.
        pwdView.setOnFinishInput(new KeyEditView.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                progressDialog.show();

                HashMap<String, String> paramsHttp = new HashMap<>();
                Set<String> keys = params.keySet();
                String obj;
                // Copies each bundle entry into the request map; "token" and "paypsw" are put
                // afterwards, so they replace any same-named key from the bundle.
                for (String key : keys) {
                    obj = params.getString(key);
                    paramsHttp.put(key, obj);
                }
                paramsHttp.put("token", User.getInstance().getToken());
                paramsHttp.put("paypsw", password);
                OkHttpClientManager.getInstance().request(url, new NetWorkBack() {
                    @Override
                    public void onError(String error) {
                        progressDialog.dismiss();
                        // reset clears the entered password so the user can try again.
                        pwdView.reset();
                        Toast.makeText(PayEnterActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String t) {
                        progressDialog.dismiss();
                        pwdView.reset();
                        // getIntValue yields 0 when "status" is absent, which counts as not 3 and
                        // goes to the handler.
                        int status = JSON.parseObject(t).getIntValue("status");
                        if (status != 3) {
                            // The raw response text goes to the handler, which decides what
                            // follows.
                            payEnter.reBack(PayEnterActivity.this, t);
                        } else
                            new AlertDialog.Builder(PayEnterActivity.this)
                                    .setMessage(R.string.fpp_msg)
                                    .setNegativeButton(R.string.fpp_ok, null)
                                    .setNeutralButton(R.string.forget, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(PayEnterActivity.this, ForgetPayActivity.class));
                                            dialog.dismiss();
                                        }
                                    }).show();
                    }
                }, paramsHttp);
            }
        });
        // The cancel image closes the screen without sending anything.
        pwdView.getImgCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.system_net_wailt));
        // Not cancelable, so the user cannot dismiss it while a request is running; only the two
        // callbacks dismiss it.
        progressDialog.setCancelable(false);

        Intent intent = getIntent();
        params = intent.getBundleExtra("params");
        // The URL comes from the Intent data, so the caller must set it; a null data Uri throws
        // here.
        url = intent.getData().toString();
        payEnter = intent.getParcelableExtra("reback");
        // When the bundle has no "num" key, setCommodity receives "-1".
        pwdView.setCommodity(params.getString("num", "-1"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Together with the reloaded fields below, this makes a reused instance start the new
        // request with an empty password.
        pwdView.reset();

        params = intent.getBundleExtra("params");
        url = intent.getData().toString();
        payEnter = intent.getParcelableExtra("reback");
        pwdView.setCommodity(params.getString("num", "-1"));
    }
}
