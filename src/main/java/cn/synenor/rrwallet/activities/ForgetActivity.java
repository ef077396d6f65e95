/*
 * Resets a forgotten login password in two server calls. getCodeForget asks the server for a
 * verification code for the phone, and attemptCommit sends the phone, the code and the new
 * password. A TimeCount tied to the get-code button starts with each code request and is cut short
 * when the request fails. A watcher on the password box removes rejected insertions, using
 * resetText to ignore the change caused by its own setText. On success the activity finishes with
 * RESULT_OK and hands the phone and password back to its caller.
 */
package cn.synenor.rrwallet.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.operation.TimeCount;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ForgetActivity extends BaseActivity{

    private OkHttpClientManager okHttpClientManager = OkHttpClientManager.getInstance();
    private EditText mPhoneText,mCodeText,mPassText,mNewPassText;
    private TimeCount timeCount;
    /**
     * Set just before the password watcher calls setText; the nested onTextChanged that setText
     * triggers sees it, clears it and does nothing else.
     */
    private boolean resetText;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_forget;
    }

    @Override
    protected void getViews() {
        mNewPassText = (EditText) findViewById(R.id.forget_password2);
        mPassText = (EditText) findViewById(R.id.forget_password);
        mCodeText = (EditText) findViewById(R.id.forget_code);
        mPhoneText = (EditText) findViewById(R.id.forget_phone);
        mPassText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Submits the form when the IME action id is R.id.forget or IME_NULL; returning
                // true consumes the event.
                if (id == R.id.forget || id == EditorInfo.IME_NULL) {
                    attemptCommit(textView);
                    return true;
                }
                return false;
            }
        });

        mPassText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (resetText) {
                    resetText = false;
                } else {
                    // Takes only the inserted text. Only an insertion that is exactly one letter
                    // or digit survives; anything else removes the inserted text again.
                    // Typing "a" at the end of "ab" keeps "aba", while pasting "xy" is dropped. A
                    // deletion inserts nothing and is kept.
                    String text = mPassText.getText().toString();
                    // start to start + count is the inserted range within the current text.
                    String editable = text.substring(start, start + count);
                    String str = stringFilter(editable);
                    // The count > 0 test keeps deletions, where the inserted substring is empty
                    // and would otherwise look rejected.
                    if (count > 0 && TextUtils.isEmpty(str)){
                        // The flag must be set before setText, because setText re-enters
                        // onTextChanged synchronously.
                        resetText = true;
                        mPassText.setText(text.substring(0,start) + text.substring(start + count));
                    }
                    // After every edit, including a removal, the cursor is moved to the end.
                    mPassText.setSelection(mPassText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Button getCode = (Button) findViewById(R.id.forget_getcode);
        // Built with 60000, 1000 and the get-code button; getCodeForget starts and cancels it, and
        // onDestroy cancels it.
        timeCount = new TimeCount(60000, 1000, getCode);
    }

    @Override
    protected void initListener() {
        ((TextView)findViewById(R.id.titleBar_title)).setText(R.string.forget_title);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
    }

    public void getCodeForget(View v){
        String mPhone = mPhoneText.getText().toString();
        // The phone must be exactly 11 characters and pass Util.isPhoneNumber. The timer is
        // started before the request is sent.
        if (mPhone.length() == 11 && Util.isPhoneNumber(mPhone)) {
            timeCount.start();
            HashMap<String,String> pamars = new HashMap<>();
            pamars.put("phone",mPhone);
            okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=user&a=forgetPswCode", new NetWorkBack() {
                @Override
                public void onError(String error) {
                    Toast.makeText(ForgetActivity.this,R.string.system_network_error,Toast.LENGTH_SHORT).show();
                    // Calling cancel and then onFinish ends the timer early and runs its finish
                    // step now, not when the period ends.
                    timeCount.cancel();
                    timeCount.onFinish();
                }

                @Override
                public void onResponse(String t) {
                    JSONObject jsonObject = JSON.parseObject(t);
                    // A status other than 1 shows the server's msg and stops the timer the same
                    // way; status 1 leaves it running.
                    if (jsonObject.getIntValue("status") != 1) {
                        Toast.makeText(ForgetActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                        timeCount.cancel();
                        timeCount.onFinish();
                    }
                }
            },pamars);
        }else {
            mPhoneText.setError(getString(R.string.error_invalid_email));
        }
    }

    public void attemptCommit(View v){
        final String mPhone = mPhoneText.getText().toString();
        String mCode = mCodeText.getText().toString();
        final String mPass = mPassText.getText().toString();
        // Checks run in a fixed order and only the first failing field gets an error. For example,
        // a valid phone with code "123" marks only the code box, even if the passwords are also
        // too short.
        if (mPhone.length() == 11 && Util.isPhoneNumber(mPhone)){
            if (mCode.length() != 4){
                mCodeText.setError(getString(R.string.code_error));
            }else if (mPass.length()<6){
                mPassText.setError(getString(R.string.error_pass_mini_lethg));
            }else if (!mPass.equals(mNewPassText.getText().toString())){
                mNewPassText.setError(getString(R.string.error_pass_new));
            }else {
                HashMap<String,String> pamars = new HashMap<>();
                pamars.put("phone",mPhone);
                pamars.put("code",mCode);
                pamars.put("psw",mPass);
                okHttpClientManager.request("https://app.wallet.example/Api/index.php?c=user&a=forgetPsw", new NetWorkBack() {
                    @Override
                    public void onError(String error) {
                        Toast.makeText(ForgetActivity.this,R.string.system_network_error,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String t) {
                        JSONObject jsonObject = JSON.parseObject(t);
                        if (jsonObject.getIntValue("status") != 1) {
                            Toast.makeText(ForgetActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent();
                            // The extras are the values that were sent with the request.
                            intent.putExtra("phone", mPhone);
                            intent.putExtra("psw", mPass);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                },pamars);
            }
        }else {
            mPhoneText.setError(getString(R.string.error_invalid_email));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer when the activity is destroyed.
        timeCount.cancel();
    }

    public static String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母和数字
        String regEx="^[A-Za-z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        MLog.d("input",m.matches());
        // matches() needs the whole input to fit a one-character pattern. So "a" is returned
        // unchanged, while "ab" and an empty string both return "".
        return m.matches()?str:"";
    }
}
