/*
 * Hosts the system message list: getFragment builds a SystemMessageFragment with no arguments and
 * stores it in the fragment field before returning it.
 */
package cn.synenor.rrwallet.modules.usercenter.systemmessage;

import android.support.v4.app.Fragment;

import cn.synenor.rrwallet.base.BaseActivity;
import cn.synenor.rrwallet.base.BaseFragment;

public class SystemMessageActivity extends BaseActivity{
        BaseFragment fragment;
        @Override
                protected Fragment getFragment() {
            fragment=(BaseFragment) Fragment.instantiate(this, SystemMessageFragment.class.getName(),null);
            return fragment;
        }
    }
