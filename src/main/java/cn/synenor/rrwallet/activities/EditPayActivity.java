/*
 * Runs the pay-password change flow as OnPassFragment steps inside edit_content, each configured
 * by a url, a prompt string id and a Parcelable callback. initOther picks the first step from the
 * locally stored user info, and next swaps in the new-password step. The progress dialog is
 * created here and exposed publicly so that other code can show it.
 */
package cn.synenor.rrwallet.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.fragments.OnPassFragment;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.operation.NewPass;
import cn.synenor.rrwallet.operation.OldPass;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;

public class EditPayActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    /**
     * Built non-cancelable in initOther, so the back key does not dismiss it.
     */
    public ProgressDialog progressDialog;

    @Override
    protected int setupLayoutResID() {
        return R.layout.activity_edit_pay;
    }

    @Override
    protected void getViews() {
        TextView title = (TextView) findViewById(R.id.titleBar_title);
        title.setText(R.string.ep_title);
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
        fragmentManager = getSupportFragmentManager()
        ;
        Fragment fragment = new OnPassFragment();
        Bundle bundle = new Bundle();
        // Reads the user record for the stored user id. When getPaypsw() returns 1, the flow
        // starts by checking the old pay password with an OldPass callback; otherwise it goes
        // straight to setting a new one with NewPass.
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        if (userInfoBean.getPaypsw() == 1) {
            bundle.putString("url", "https://app.wallet.example/Api/index.php?c=user&a=checkPayPsw");
            bundle.putInt("text", R.string.ep_old);
            bundle.putParcelable("reback", new OldPass());
        } else {
            bundle.putString("url", "https://app.wallet.example/Api/index.php?c=user&a=upPayPsw");
            bundle.putInt("text", R.string.ep_new);
            bundle.putParcelable("reback", new NewPass());
        }
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, at the cost of the transaction possibly being lost on restore.
        fragmentManager.beginTransaction().add(R.id.edit_content, fragment).commitAllowingStateLoss();
    }

    /**
     * Builds the same new-password step as the else branch in initOther but uses replace, so the
     * current step is removed rather than stacked beneath it; fragmentManager must already have
     * been set by initOther.
     */
    public void next() {
        Fragment fragment = new OnPassFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://app.wallet.example/Api/index.php?c=user&a=upPayPsw");
        bundle.putInt("text", R.string.ep_new);
        bundle.putParcelable("reback", new NewPass());
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.edit_content, fragment).commitAllowingStateLoss();
    }

}
