/*
 * Links a QQ or WeChat account to the logged-in user. init marks each service as linked or not
 * from the stored user record and creates both SDK clients. bindWechat and bindQQ first record the
 * social type on the model ("2" for WeChat, "1" for QQ), then register this fragment as the
 * listener and start that SDK's authorization. The resulting openID comes back through bindUser,
 * which sends it to the server and on success writes it into the matching field of the local
 * record. The type has to be set before bindUser runs, because bindUser reads it to decide which
 * field to update.
 */
package cn.synenor.rrwallet.modules.usercenter.accountsecurity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentSocialaccountBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.operation.QQLogin;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;
import cn.synenor.rrwallet.wxapi.IBindUserListener;
import cn.synenor.rrwallet.wxapi.WXEntryActivity;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import rx.Subscription;

/**
 *功能：绑定社交账号（QQ\微信）
 */

public class SocialAccountFragment extends BaseFragment<FragmentSocialaccountBinding> implements IBindUserListener {
    private AccountSecurityViewModel model;
    private CstLoadingDialog mDialog;
    private Tencent mTencent;
    private QQLogin mQQLogin;
    private IWXAPI api;

    @Override
    public int setContent() {
        return R.layout.fragment_socialaccount;
    }

    @Override
    public void init() {
        UserInfoBean bean = UserInfoDao.getData(SharePreferUtil.getUserId());
        // An empty WeChat or QQ field means that service is not linked, so its row stays
        // clickable. A linked service has its row disabled so it can't be linked again.
        if (TextUtils.isEmpty(bean.getWechat())) {
            bindingView.rlayoutWechat.setEnabled(true);
            bindingView.txtWechatHint.setText(R.string.social_unbind);
        } else {
            bindingView.rlayoutWechat.setEnabled(false);
            bindingView.txtWechatHint.setText(R.string.social_bind);
        }
        if (TextUtils.isEmpty(bean.getQq())) {
            bindingView.rlayoutQq.setEnabled(true);
            bindingView.txtQqHint.setText(R.string.social_unbind);
        } else {
            bindingView.rlayoutQq.setEnabled(false);
            bindingView.txtQqHint.setText(R.string.social_bind);
        }
        // Both SDK clients are created each time init runs. registerApp registers this app with
        // the WeChat client, which the sendReq call in bindWechat relies on.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getContext());
        mQQLogin = new QQLogin(getActivity());
        api=WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        bindingView.setEvent(this);
        model = new AccountSecurityViewModel();
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.security_binding),null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ SDK returns its login result through the activity result. This call routes it to
        // the listener held by mQQLogin, which is how the QQ flow continues.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQLogin.listener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //绑定用户
    @Override
    public void bindUser(String openID, String nickName, String pic) {
        // The loading dialog stays open until one of the two callbacks dismisses it.
        mDialog = new CstLoadingDialog(getContext());
        mDialog.show();
        model.setOpenID(openID);
        model.bindSocialAccount(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                mDialog.dismiss();
                // The local user record gets the bound account, as getInfo would now report it.
                UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
                // "1" is the value set by bindQQ. Any other value, including the "2" set by
                // bindWechat, is stored as the WeChat link.
                if ("1".equals(model.getSocialType())) {
                    userInfoBean.setQq(openID);
                } else {
                    userInfoBean.setWechat(openID);
                }
                UserInfoDao.insertOrUpdate(userInfoBean);
                // The success dialog only closes itself and leaves this screen open. The row
                // states set in init are not refreshed here.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setMessage(object.toString());
                dialog.setPositiveButton("确认",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
            @Override
            public void loadFailed(Object object) {
                mDialog.dismiss();
                // Failures show the server message in a dialog that can be cancelled, unlike the
                // success dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setMessage(object.toString());
                dialog.setPositiveButton("确认",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            }
            @Override
            public void addSubscription(Subscription subcription) {
            }
        });
    }


    //绑定微信
    public void bindWechat(final View v) {
        // Recorded before authorization starts, so that bindUser knows which field to update when
        // the reply arrives.
        model.setSocialType("2");

        boolean sIsWXAppInstalledAndSupported;
        //判断是否安装微信
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            sIsWXAppInstalledAndSupported = true;
        } else {
            sIsWXAppInstalledAndSupported = false;
        }
        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(getContext(), R.string.system_wechat_error, Toast.LENGTH_SHORT).show();
        } else {
            //防止重复点击
            v.setEnabled(false);
            // The button is enabled again after 3 seconds whatever the outcome, but only while the
            // fragment still has a context.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getContext() != null) {
                        v.setEnabled(true);
                    }
                }
            }, 3000);

            // WeChat's reply is delivered to WXEntryActivity, not to this fragment. This fragment
            // is therefore handed over through a static setter so that bindUser gets called.
            WXEntryActivity.setBindUserListener(this);
            SendAuth.Req req = new SendAuth.Req();
            // The userinfo scope asks WeChat for authorization to read the user's profile. The
            // state value is returned unchanged with the response.
            req.scope = "snsapi_userinfo";
            req.state = "login";
            api.sendReq(req);
        }
    }

    //绑定QQ
    public void bindQQ(View v) {
        // Type "1" makes bindUser store the result as the QQ link. The result comes back through
        // onActivityResult.
        model.setSocialType("1");
        mQQLogin.setBindUserListener(this);
        mQQLogin.login(mTencent);
    }
}
