/*
 * Sign-in screen with three routes: phone and password, WeChat, and QQ. Every route sends a
 * LoginViewModel request with loginListener. On success that listener starts a user-info fetch
 * through userInfoListener, and only that second success closes the loading dialog and opens the
 * dashboard. The two social routes first record socialType and register this fragment as the
 * IBindUserListener; its bindUser callback shows the dialog and sends the third-party sign-in.
 * Both listeners hand their subscriptions to the base fragment through addBaseSubscription.
 */
package cn.synenor.rrwallet.modules.login;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentLoginBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.UserCenterViewModel;
import cn.synenor.rrwallet.operation.QQLogin;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;
import cn.synenor.rrwallet.wxapi.IBindUserListener;
import cn.synenor.rrwallet.wxapi.WXEntryActivity;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import rx.Subscription;

/**
 *功能：登录（手机号密码、微信、QQ）
 */
public class LoginFragment extends BaseFragment<FragmentLoginBinding> implements IBindUserListener {
    private LoginViewModel mViewModel;
    private CstLoadingDialog mDialog;
    private Tencent mTencent;
    private QQLogin mQQLogin;
    /**
     * WeChat API handle. It is created and registered in init, so wechatLogin needs init to have
     * run first.
     */
    private IWXAPI api;
    /**
     * "1" QQ, "2" WeChat: the account that bindUser reports.
     */
    private String socialType;

    @Override
    public int setContent() {
        return R.layout.fragment_login;
    }

    @Override
    public void init() {
        mViewModel = new LoginViewModel();
        bindingView.setView(this);
        bindingView.setViewmodel(mViewModel);
        bindingView.setEvent(this);
        // Tencent and QQLogin are built here, so qqLogin and onActivityResult both rely on init
        // having run.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
        mQQLogin = new QQLogin(getActivity());
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        // The app id is registered with WeChat once, before any sendReq can reach it.
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void setTitleBar() {
        opticalTitle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ sign-in result comes back through the activity result. Passing it to Tencent
        // together with mQQLogin's listener is how the QQ flow gets its outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQLogin.listener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void login(View v) {
        // A new dialog is made for each attempt. It stays up through both the sign-in and the
        // user-info request, and the listener that ends the chain closes it.
        mDialog = new CstLoadingDialog(getContext());
        mDialog.show();
        mViewModel.login(loginListener);
    }

    public void register(View v) {
        JumpHelper.toRegister(getActivity());
    }

    public void reset(View v) {
        JumpHelper.toReset(getActivity());
    }

    public void jumpProtocol(View v) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.setData(Uri.parse("http://app.wallet-api.example/privacy_m.html"));
        startActivity(intent);
    }

    /*控制是否显示密码明文*/
    public void watchpwd(View v) {
        // Any input type other than the two hidden-password forms counts as visible, so this
        // branch hides the text and shows the closed eye. The else branch makes the text visible
        // and shows the open eye.
        if (bindingView.edtPwd.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD && bindingView.edtPwd.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            bindingView.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            bindingView.imgWatchPwd.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_eye_close));
        } else {
            bindingView.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            bindingView.imgWatchPwd.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_eye_open));
        }
        // Places the cursor at the end of the text after the input type changes, so typing
        // continues from the end.
        bindingView.edtPwd.setSelection(bindingView.edtPwd.length());
    }

    //微信登录
    public void wechatLogin(View v) {
        // If WeChat is missing or does not support the API, only a toast is shown and socialType
        // stays unchanged.
        if (!api.isWXAppInstalled() || !api.isWXAppSupportAPI()) {
            Toast.makeText(getContext(), R.string.system_wechat_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the request goes out, so the later bindUser call reports "2".
        socialType = "2";
        // The WeChat response is delivered to WXEntryActivity, so the listener is registered on
        // that class statically rather than passed along with the request.
        WXEntryActivity.setBindUserListener(this);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The scope asks for the user's profile, and the state "login" is sent along with the
        // request.
        req.state = "login";
        api.sendReq(req);
    }

    //QQ登录
    public void qqLogin(View v) {
        socialType = "1";
        mQQLogin.setBindUserListener(this);
        mQQLogin.login(mTencent);
    }

    @Override
    public void bindUser(String openId, String nickName, String headpic) {
        mDialog = new CstLoadingDialog(getContext());
        mDialog.show();
        // socialType holds the value from whichever social button was tapped last.
        mViewModel.thirdLogin(socialType, openId, nickName, headpic, loginListener);
    }

    /**
     * Second step of the chain. It runs only after loginListener has succeeded, when the session
     * is already stored.
     */
    private final RequestImpl userInfoListener = new RequestImpl() {
        @Override
        public void loadSuccess(Object object) {
            mDialog.dismiss();
            JumpHelper.toDashboard(getActivity());
        }

        @Override
        public void loadFailed(Object object) {
            mDialog.dismiss();
            // On failure the dialog closes and the user stays on the sign-in screen.
            Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void addSubscription(Subscription s) {
            addBaseSubscription(s);
        }
    };

    private final RequestImpl loginListener = new RequestImpl() {
        @Override
        public void loadSuccess(Object object) {
            // The screens read the signed-in user's local record, so it is fetched before the dashboard opens.
            new UserCenterViewModel().getUserInfo(userInfoListener);
        }

        @Override
        public void loadFailed(Object object) {
            mDialog.dismiss();
            Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void addSubscription(Subscription s) {
            addBaseSubscription(s);
        }
    };
}
