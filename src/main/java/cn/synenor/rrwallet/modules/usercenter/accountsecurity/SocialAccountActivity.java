package cn.synenor.rrwallet.modules.usercenter.accountsecurity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class SocialAccountActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = (BaseFragment) Fragment.instantiate(this, SocialAccountFragment.class.getName(), null);
        return fragment;
    }

    /**
     * The QQ login is started with this activity, so its result arrives here and is handed to the
     * fragment, which passes it to Tencent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
