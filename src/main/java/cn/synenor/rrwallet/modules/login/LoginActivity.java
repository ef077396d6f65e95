/*
 * Supplies the sign-in fragment that BaseActivity hosts and adds no behaviour of its own; the
 * fragment gets no arguments.
 */
package cn.synenor.rrwallet.modules.login;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;

/**
 * The launcher: hosts the sign-in fragment.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected Fragment getFragment() {
        return Fragment.instantiate(this, LoginFragment.class.getName(), null);
    }
}
