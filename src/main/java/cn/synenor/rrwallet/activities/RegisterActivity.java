/*
 * Handles sign-up by phone number, SMS code and password. getCode sends the phone number to
 * request a code and starts a button-bound TimeCount; a network error or a non-1 status cancels it
 * and calls onFinish right away. attemptRegister validates phone, code and password in that order,
 * posts them, and on status 1 returns the phone number and password to the caller as the activity
 * result. A text watcher on the password field checks the first inserted character and removes the
 * whole insertion when that character is not an ASCII letter or digit. It uses the resetText flag
 * to skip the callback that its own setText fires.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

public class RegisterActivity extends BaseActivity {
    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;
    private EditText mPassText, mCodeText, mPhoneText, mInvitationCodeEdt;
    private TimeCount timeCount;
    private OkHttpClientManager okHttpClientManager = OkHttpClientManager.getInstance();
    int mMaxLenth = 200;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected void getViews() {
        mPassText = (EditText) findViewById(R.id.register_password);
        mCodeText = (EditText) findViewById(R.id.register_code);
        mPhoneText = (EditText) findViewById(R.id.register_phone);
        // resetText is true only between the watcher's own setText call and the onTextChanged call
        // that this setText fires in turn.
        resetText = false;
        mPassText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int id, KeyEvent event) {
                // Submits on the register action id or IME_NULL; returning true marks the event as
                // handled.
                if (id == R.id.register || id == EditorInfo.IME_NULL) {
                    attemptRegister(v);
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
                // This is the callback raised by the setText below. It is skipped once, so the
                // rewritten text is not filtered a second time.
                if (resetText) {
                    resetText = false;
                } else if (count > 0) {
                    // Drop the newly typed text if it does not start with a letter or digit
                    String inputText = s.toString().substring(start, start + 1);
                    // Only the first inserted character is checked. A paste such as "a#b" passes
                    // because it starts with 'a'.
                    String str = stringFilter(inputText);
                    if (TextUtils.isEmpty(str)) {
                        resetText = true;
                        // Removes only the inserted text, keeping what was before and after it.
                        String text = s.toString();
                        // Example: the field holds "ab" and the user types "#" at position 2, so
                        // start=2 and count=1. The field is rebuilt as "ab" plus "", which gives
                        // "ab" again.
                        mPassText.setText(text.substring(0, start) + text.substring(start + count));
                    }
                    // Puts the cursor at the end, both after a rejected insertion and after an
                    // accepted one.
                    mPassText.setSelection(mPassText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        Button getCode = (Button) findViewById(R.id.getcode);
        // The TimeCount is built with 60000 and 1000 and bound to the get-code button. getCode
        // starts it, and onDestroy cancels it.
        timeCount = new TimeCount(60000, 1000, getCode);
        TextView textView = (TextView) findViewById(R.id.weburl);
        SpannableString mSpanString = new SpannableString(getString(R.string.register_url));
        // The clickable span covers characters 17 to 26 of the register_url string. Tapping it
        // opens WebActivity with the privacy page's URI as the intent data.
        mSpanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(widget.getContext(), WebActivity.class);
                intent.setData(Uri.parse("http://app.wallet-api.example/privacy_m.html"));
                widget.getContext().startActivity(intent);
            }
        }, 17, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(mSpanString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListener() {
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.register);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {

    }

    public void getCode(View view) {
        final String mPhone = mPhoneText.getText().toString();
        // The phone number must be exactly 11 characters and also pass Util.isPhoneNumber before
        // any request is sent.
        if (mPhone.length() != 11 || !Util.isPhoneNumber(mPhone)) {
            mPhoneText.setError(getString(R.string.error_invalid_email));
        } else {
            // The TimeCount starts before the request, so the callbacks must reset it when the
            // code could not be sent.
            timeCount.start();
            HashMap<String, String> pamars = new HashMap<>();
            pamars.put("phone", mPhone);
            okHttpClientManager.request("https://app.wallet-api.example/Api/index.php?c=user&a=getCode", new NetWorkBack() {
                @Override
                public void onError(String error) {
                    Toast.makeText(RegisterActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                    // cancel alone would leave the TimeCount's state as it is. Calling onFinish
                    // directly applies the finished state at once.
                    timeCount.cancel();
                    timeCount.onFinish();
                }

                @Override
                public void onResponse(String t) {
                    JSONObject jsonObject = JSON.parseObject(t);
                    // Any status other than 1 resets the TimeCount and shows the server's msg; on
                    // status 1 it keeps running.
                    if (jsonObject.getIntValue("status") != 1) {
                        Toast.makeText(RegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        timeCount.cancel();
                        timeCount.onFinish();
                    }
                }
            }, pamars);
        }
    }

    public void attemptRegister(View view) {
        final String mPhone = mPhoneText.getText().toString();
        String mCode = mCodeText.getText().toString();
        final String mPass = mPassText.getText().toString();
        // The checks run in order and stop at the first failure, so only one field shows an error:
        // 11-character valid phone, a code of exactly 4 characters, then a password of at least 6.
        if (mPhone.length() != 11 || !Util.isPhoneNumber(mPhone)) {
            mPhoneText.setError(getString(R.string.error_invalid_email));
        } else if (mCode.length() != 4) {
            mCodeText.setError(getString(R.string.code_error));
        } else if (mPass.length() < 6) {
            mPassText.setError(getString(R.string.error_pass_mini_lethg));
        } else {
            HashMap<String, String> pamars = new HashMap<>();
            pamars.put("phone", mPhone);
            pamars.put("code", mCode);
            pamars.put("psw", mPass);
            okHttpClientManager.request("https://app.wallet-api.example/Api/index.php?c=user&a=register", new NetWorkBack() {
                @Override
                public void onError(String error) {
                    Toast.makeText(RegisterActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String t) {
                    JSONObject jsonObject = JSON.parseObject(t);
                    if (jsonObject.getIntValue("status") != 1) {
                        Toast.makeText(RegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        // The caller receives the phone and password under "phone" and "password"
                        // with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("phone", mPhone);
                        intent.putExtra("password", mPass);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }, pamars);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the TimeCount when the screen is destroyed.
        timeCount.cancel();
    }

    /**
     * Matcher.matches needs the whole input to match. The pattern therefore accepts only a single
     * ASCII letter or digit and returns "" for anything else, longer strings included.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "^[A-Za-z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        MLog.d("input", m.matches());
        if (!m.matches()) return "";
        return str;
    }
}
