/*
 * Hosts ForgetPPswFragment in R.id.edit_content under a titled bar. It also provides a
 * non-cancelable progress dialog that it creates but never shows itself.
 */
package cn.synenor.rrwallet.activities;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.fragments.ForgetPPswFragment;
import cn.synenor.rrwallet.utils.BaseActivity;

public class ForgetPayActivity extends BaseActivity{

    /**
     * Public so code outside this activity can show and hide it.
     */
    public ProgressDialog progressDialog;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_edit_pay;
    }

    @Override
    protected void getViews() {
        ((TextView)findViewById(R.id.titleBar_title)).setText(R.string.fpp_title);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initOther() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.system_net_wailt));
        progressDialog.setCancelable(false);
        // The fragment is added only when the container is empty, so recreating the activity with
        // fragments already restored does not add a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.edit_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.edit_content, new ForgetPPswFragment()).commitAllowingStateLoss();
        }
    }
}
