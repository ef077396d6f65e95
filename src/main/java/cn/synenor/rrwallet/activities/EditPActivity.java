/*
 * Lets the user change the login password: three fields are checked locally, then the old and new
 * passwords are sent with the stored token to the upPsw action. Submission starts from the
 * confirmation field's editor action, which calls attemptCommitEd. On status 1 the activity
 * returns RESULT_OK and closes; otherwise the server's msg is shown and the form stays open.
 */
package cn.synenor.rrwallet.activities;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * 修改登录密码activity
 */
public class EditPActivity extends BaseActivity {

    // UI references.
    private EditText oldPassView;
    private EditText newPassView;
    private EditText newPass2View;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_edit_p;
    }

    @Override
    protected void getViews() {
        // Set up the edit form.
        oldPassView = (EditText) findViewById(R.id.edit_old_password);
        newPassView = (EditText) findViewById(R.id.edit_new_password);
        newPass2View = (EditText) findViewById(R.id.edit_new_password2);
    }

    @Override
    protected void initListener() {
        newPass2View.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Submits when the action id matches R.id.forget or is IME_NULL, as with Enter on
                // a hardware keyboard; returning true marks the action as handled.
                if (id == R.id.forget || id == EditorInfo.IME_NULL) {
                    attemptCommitEd(textView);
                    return true;
                }
                return false;
            }
        });
        TextView title = (TextView) findViewById(R.id.titleBar_title);
        title.setText(R.string.settings_editpassword);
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


    /**
     * 修改登录密码.
     */
    public void attemptCommitEd(View v) {

        // Store values at the time of the attempt.
        String oldPass = oldPassView.getText().toString();
        String newPass = newPassView.getText().toString();
        String newPass2 = newPass2View.getText().toString();

        // Check for a valid old password.
        if (oldPass.length() < 6) {
            oldPassView.setError(getString(R.string.error_pass_mini_lethg));
            return;
        }
        // Check for a valid new password.
        if (newPass.length() < 6) {
            newPassView.setError(getString(R.string.error_pass_mini_lethg));
        } else if (!newPass.equals(newPass2)) {
            newPass2View.setError(getString(R.string.error_pass_new));
        } else {
            HashMap<String, String> pamars = new HashMap<String, String>();
            pamars.put("token", SharePreferUtil.getToken());
            pamars.put("pswold", oldPass);
            // newPass2 equals newPass at this point, since the branch above rejects any mismatch.
            pamars.put("pswnew", newPass2);
            OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=user&a=upPsw", new NetWorkBack() {
                @Override
                public void onError(String error) {
                    Toast.makeText(EditPActivity.this, R.string.system_network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String t) {
                    JSONObject jsonObject = JSON.parseObject(t);
                    int status = jsonObject.getIntValue("status");
                    // Any status other than 1 keeps the screen open and shows the server's
                    // message.
                    if (status != 1) {
                        Toast.makeText(EditPActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }, pamars);
        }
    }

}
