/*
 * Shows the account security screen and routes its taps to other screens. loadData reads the local
 * user record and decides whether the phone row is clickable. modifyPwd later reads that same
 * enabled state to decide whether to offer the SMS option. The handlers open other screens through
 * JumpHelper, passing one of three mode constants to the phone-auth screen.
 */
package cn.synenor.rrwallet.modules.usercenter.accountsecurity;

import android.text.TextUtils;
import android.view.View;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentSecurityBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;

import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;

public class AccountSecurityFragment extends BaseFragment<FragmentSecurityBinding> {

    /**
     * Mode codes passed to JumpHelper.toAuthPhone; each entry point in this fragment uses a
     * different one.
     */
    private static final int BIND_PHONE = 1;
    private static final int MODIFY_PWD_SMS = 2;
    private static final int MODIFY_PWD_OLD = 3;


    @Override
    public int setContent() {
        return R.layout.fragment_security;
    }

    @Override
    public void init() {
        // Exposes this fragment to the layout binding, so the public View-taking handlers below
        // can be wired to clicks.
        bindingView.setEvent(this);
    }

    /**
     * Runs on every resume, so a phone bound in AuthPhone (which writes it into the local record)
     * shows on return.
     */
    @Override
    protected void loadData() {
        UserInfoBean userInfo = UserInfoDao.getData(SharePreferUtil.getUserId());
        // An empty or null phone counts as unbound. The row stays tappable only in that case, so
        // binding cannot be started again once a phone is present.
        if (TextUtils.isEmpty(userInfo.getPhone())) {
            // 未绑定
            bindingView.rlayoutPhoneauth.setEnabled(true);
            bindingView.txtPhoneauth.setText(R.string.security_auth_hint_negative);

        } else {
            // 已绑定
            bindingView.rlayoutPhoneauth.setEnabled(false);
            bindingView.txtPhoneauth.setText(R.string.security_auth_hint);
        }
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.security_title), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 去验证手机号
     */
    public void toAuth(View v) {
        JumpHelper.toAuthPhone(BIND_PHONE, getActivity());
    }

    /**
     * 去绑定第三方账号
     */
    public void tobinding(View v) {
        JumpHelper.toSocialAccount(getActivity());
    }

    /**
     * 修改密码
     */
    public void modifyPwd(View v) {
        CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
        alertDialog.addItem(R.string.security_modify_withopwd, new CustomAlertDialog.onSeparateItemClickListener() {

            @Override
            public void onClick() {
                JumpHelper.toAuthPhone(MODIFY_PWD_OLD, getActivity());
            }
        });
        // A disabled phone row means a phone is bound, so the SMS route appears only after
        // loadData has found a phone. The old-password route is always offered.
        if (!bindingView.rlayoutPhoneauth.isEnabled()) {
            alertDialog.addItem(R.string.security_modify_withphone, new CustomAlertDialog.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    JumpHelper.toAuthPhone(MODIFY_PWD_SMS, getActivity());
                }
            });
        }
        alertDialog.show();
    }
}
