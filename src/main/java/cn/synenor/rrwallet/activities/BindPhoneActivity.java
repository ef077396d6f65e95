/*
 * Binds a phone number to the signed-in account in two steps. The get-code button checks the typed
 * number, saves it, starts a countdown on that button and asks the server to send a code. The
 * confirm button sends the token, the saved number and the typed code; on success it reloads user
 * info and closes the screen. The saved number `mPhone` links the steps: confirm does nothing
 * until a number has passed the checks. A server status of 2 sends the user to the login screen in
 * both steps.
 */
package cn.synenor.rrwallet.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.UserCenterViewModel;
import cn.synenor.rrwallet.operation.TimeCount;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener{
    private OkHttpClientManager okHttpClientManager=OkHttpClientManager.getInstance();
    private EditText mCodeText;
    private EditText mPhoneText;
    /**
     * Countdown attached to the get-code button. The code request starts it, and both failure
     * paths cancel it.
     */
    private TimeCount timeCount;
    /**
     * Holds the last number that passed the checks and was sent for a code. It stays null until
     * then, and while it is null the confirm branch does nothing.
     */
    private String mPhone;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void getViews() {
        mCodeText= (EditText) findViewById(R.id.bind_code);
        mPhoneText= (EditText) findViewById(R.id.bind_phone);
    }

    @Override
    protected void initListener() {

        findViewById(R.id.titleBar_button_one).setOnClickListener(this);
        findViewById(R.id.bind_ent).setOnClickListener(this);
        Button mButton= (Button) findViewById(R.id.bind_getcode);
        mButton.setOnClickListener(this);
        // Built here, not with the other fields, because it needs the get-code button. The
        // arguments are 60000 ms in total with a 1000 ms interval.
        timeCount=new TimeCount(60000,1000,mButton);
    }

    @Override
    public void initOther() {
        ((TextView)findViewById(R.id.titleBar_title)).setText(R.string.settings_phone);
    }

    /**
     * Picks the branch by view id. The title-bar button has no case of its own and reaches
     * default.
     */
    @Override
    public synchronized void onClick(View v) {
        switch (v.getId()){
            case R.id.bind_getcode:
                // The bind branch sends the saved value, not whatever the phone field holds when
                // bind is clicked. It is saved only once the number passes the checks below.
                String phone=mPhoneText.getText().toString();
                // The number must be exactly 11 characters and pass `Util.isPhoneNumber`. For
                // example, a 10-digit entry fails the length test, so `isPhoneNumber` never runs.
                // On failure the field shows an error and no countdown or request starts.
                if (phone.length()!=11 || !Util.isPhoneNumber(phone)){
                    mPhoneText.setError(getString(R.string.error_invalid_email));
                    return;
                }
                mPhone=phone;
                // The countdown starts before the request is sent. Each failure path below cancels
                // it and calls `onFinish` directly, so the finish step runs at once instead of
                // after the full 60 s.
                timeCount.start();
                 HashMap<String,String> pamars=new HashMap<>();
                pamars.put("token", SharePreferUtil.getToken());
                pamars.put("phone",mPhone);
                okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=user&a=addPhoneCode",
                        new NetWorkBack() {
                            @Override
                            public void onError(String error) {
                                Toast.makeText(BindPhoneActivity.this,
                                        R.string.system_network_error, Toast.LENGTH_SHORT).show();
                                timeCount.cancel();
                                timeCount.onFinish();
                            }

                            @Override
                            public void onResponse(String response) {
                                JSONObject jsonObject= JSON.parseObject(response);

                                // `getIntValue` gives 0 when "status" is missing, so such a reply
                                // counts as a failure. On status 1 nothing else happens here, and
                                // the countdown keeps running.
                                int state= jsonObject.getIntValue("status");
                                if (state!=1){
                                    if (2==state){
                                        JumpHelper.toLogin(BindPhoneActivity.this);
                                    }
                                    Toast.makeText(BindPhoneActivity.this,
                                            jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    timeCount.cancel();
                                    timeCount.onFinish();
                                }
                            }
                        },pamars);
                break;
            case R.id.bind_ent:
                // Confirm works only after a code was requested for a valid number and the code
                // field is not empty. Otherwise the click does nothing and shows no message.
                if (!TextUtils.isEmpty(mPhone)){
                    String mCode=mCodeText.getText().toString();
                    if (!TextUtils.isEmpty(mCode)){
                        // `pamars` is in scope here because it is declared in the earlier case.
                        // Its initializer runs only in that case, so this branch must assign a new
                        // map before using it.
                        pamars=new HashMap<>();
                        pamars.put("token", SharePreferUtil.getToken());
                        pamars.put("phone",mPhone);
                        pamars.put("code",mCode);
                        okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=user&a=addPhone",
                                new NetWorkBack() {
                                    @Override
                                    public void onError(String error) {
                                        Toast.makeText(BindPhoneActivity.this,
                                                R.string.system_network_error, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        JSONObject jsonObject= JSON.parseObject(response);
                                       int state= jsonObject.getIntValue("status");
                                        // The server's "msg" is shown as a toast for every status,
                                        // before the status is checked.
                                        Toast.makeText(BindPhoneActivity.this,
                                                jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                        if (2==state){
                                            JumpHelper.toLogin(BindPhoneActivity.this);
                                        }else if (1==state){
                                            // After a successful bind, user info is loaded again,
                                            // and the screen closes only when that load succeeds.
                                            // If the load fails, the screen stays open and shows
                                            // nothing.
                                            UserCenterViewModel model = new UserCenterViewModel();
                                            model.getUserInfo(new RequestImpl<List>() {
                                                @Override
                                                public void loadSuccess(List object) {
                                                    finish();
                                                }

                                                @Override
                                                public void loadFailed(Object object) {

                                                }

                                                @Override
                                                public void addSubscription(Subscription subscription) {

                                                }
                                            });
                                        }
                                    }
                                },pamars);
                    }
                }
                break;
            default:
                // Any other click with a listener, which here is the title-bar button, closes the
                // screen.
                finish();
        }
    }
}
