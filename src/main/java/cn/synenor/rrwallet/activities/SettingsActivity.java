/*
 * Settings screen. It shows the app version and routes taps to screens for the user profile, phone
 * binding, password, pay settings, feedback and the blacklist. A successful password change sends
 * the user to login, and logout clears stored preferences before going to login.
 */
package cn.synenor.rrwallet.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.User;
import cn.synenor.rrwallet.util.AppUtils;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;

public class SettingsActivity extends BaseActivity {
    /**
     * Request code for the password edit; only this code with RESULT_OK triggers the return to
     * login.
     */
    private static final int ATION_EDIT_PASS = 0x100;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_settings;
    }

    @Override
    protected void getViews() {
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.settings_title);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.txt_version)).setText("V: " + AppUtils.getVersionName());
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initOther() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful password change leads to goToLogin, so the user has to sign in again.
        if (requestCode == ATION_EDIT_PASS && RESULT_OK == resultCode) {
            User.getInstance().goToLogin(this);
        }
    }

    public void editPhone(View view) {
        // Binding opens only when no phone is stored; otherwise a toast is shown and nothing
        // opens.
        if (User.getInstance().isPhoneEmpty())
            startActivity(new Intent(this, BindPhoneActivity.class));
        else
            Toast.makeText(this, R.string.system_phone_vef, Toast.LENGTH_SHORT).show();
    }

    public void editP(View view) {
        startActivityForResult(new Intent(this, EditPActivity.class), ATION_EDIT_PASS);
    }

    public void logout(View view) {
        // Preferences are cleared first, then this screen closes and login opens.
        SharePreferUtil.clear();
        finish();
        JumpHelper.toLogin(this);
    }

    public void user(View view) {
        startActivity(new Intent(view.getContext(), UserActivity.class));
    }

    public void editPay(View v) {
        startActivity(new Intent(this, EditPayActivity.class));
    }

    public void feedback(View view) {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    public void goBlackList(View v) {
        JumpHelper.toBlackList(this);
    }

}
