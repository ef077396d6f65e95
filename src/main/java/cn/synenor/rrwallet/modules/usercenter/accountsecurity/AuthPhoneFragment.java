/*
 * One screen that runs one of four phone-based account flows, chosen by the integer "type" read
 * from the fragment arguments: binding a phone, resetting the password with an SMS code, changing
 * it with the old password, or registering. init and setTitleBar use that type to pick which
 * inputs are shown, the button label and the title, and to prefill the phone for the SMS reset.
 * sendVerifyCode and binding each switch on the same type to call one SecurityViewModel request;
 * the view model is also bound to the layout as its data. The send-code button is locked while a
 * shared 60-second countdown runs. On success a final step shows a dialog that closes the screen,
 * and on failure it shows a toast.
 */
package cn.synenor.rrwallet.modules.usercenter.accountsecurity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentAuthPhoneBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.DisplayUtils;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;

import rx.Subscription;

/**
 *功能：绑定手机(注册、找回密码、修改密码)
 */

public class AuthPhoneFragment extends BaseFragment<FragmentAuthPhoneBinding> {
    private SecurityViewModel securityViewModel;
    /**
     * Set only in init. It stays 0 when there are no arguments or no "type" key, because
     * Bundle.getInt defaults to 0. No constant below is 0, so such a screen gets no title, sends
     * no code and submits nothing.
     */
    private int type;
    private static final int BIND_PHONE = 1;//绑定手机
    private static final int MODIFY_PWD_SMS = 2;//短信修改密码
    private static final int MODIFY_PWD_OLD = 3;//旧密码修改密码
    private static final int REGISTER = 4;



    @Override
    public int setContent() {
        return R.layout.fragment_auth_phone;
    }

    @Override
    public void init() {
        securityViewModel = new SecurityViewModel();
        bindingView.setData(securityViewModel);
        bindingView.setEvent(this);

        DisplayUtils.setEditTextInhibitInputSpace(bindingView.edtPwd);
        DisplayUtils.setEditTextInhibitInputSpace(bindingView.edtPwdAgain);

        Bundle bundle = getArguments();
        if (bundle!=null) {
            type = bundle.getInt("type");
        }
        if (type == MODIFY_PWD_OLD) {
            bindingView.llayoutSendsms.setVisibility(View.GONE);
            bindingView.flayoutOldpwd.setVisibility(View.VISIBLE);
        } else {
            bindingView.llayoutSendsms.setVisibility(View.VISIBLE);
            bindingView.flayoutOldpwd.setVisibility(View.GONE);
            bindingView.btnModify.setText(R.string.authphone_makesure);
        }
        if (type == REGISTER) {
            bindingView.btnModify.setText(R.string.register_title);
        }
        if (type == MODIFY_PWD_OLD || type == MODIFY_PWD_SMS) {
            bindingView.btnModify.setText(R.string.authphone_makemodify);
        }
        // For an SMS reset, the phone comes from the stored record of the logged-in user and the
        // field is locked so it can't be edited. With no stored record the field stays empty and
        // editable.
        if (type == MODIFY_PWD_SMS) {
            UserInfoBean bean = UserInfoDao.getData(SharePreferUtil.getUserId());
            if (bean != null) {
                securityViewModel.setPhone(bean.getPhone());
                bindingView.edtPhone.setEnabled(false);
            }
        }
    }

    @Override
    public void setTitleBar() {
        if (type == BIND_PHONE) {
            setTitleTxt(getString(R.string.security_auth),null);
        }
        if (type == MODIFY_PWD_SMS || type == MODIFY_PWD_OLD) {
            setTitleTxt(getString(R.string.security_modifypwd),null);
        }
        if (type == REGISTER) {
            setTitleTxt(getString(R.string.register_title),null);
        }

        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*发送验证码*/
    public void sendVerifyCode(final View v){
        // The only check is for a null or empty phone. In that case the button stays enabled and
        // no countdown starts. Any other text is sent as it is.
        if (TextUtils.isEmpty(securityViewModel.getPhone()) || securityViewModel.getPhone().length() == 0) {
            Toast.makeText(getContext(),R.string.authphone_verifycode_warn,Toast.LENGTH_SHORT).show();
        } else {
            //防止重复点击
            v.setEnabled(false);

            // The countdown starts before the request and does not depend on its result. A failed
            // send still keeps the button disabled for the full 60 seconds, because only countDown
            // re-enables btnSendVerifyCode.
            countDown();

            // Type 3 (old-password change, where the SMS row is hidden) and type 0 match no case
            // here. For those types nothing is sent, although the countdown above has already
            // started.
            switch (type) {
                case BIND_PHONE:
                    // For binding and for SMS reset, the server reply is shown as a toast through
                    // its toString, on both success and failure.
                    securityViewModel.sendSMS(new RequestImpl() {
                        @Override
                        public void loadSuccess(Object object) {
                            Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void loadFailed(Object object) {
                            Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void addSubscription(Subscription subcription) {

                        }
                    });
                    break;
                case MODIFY_PWD_SMS:
                    securityViewModel.sendSmsForResetPwd(new RequestImpl() {
                        @Override
                        public void loadSuccess(Object object) {
                            Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void loadFailed(Object object) {
                            Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void addSubscription(Subscription subcription) {

                        }
                    });
                    break;
                case REGISTER:
                    // During registration both callbacks are empty, so the user sees no message
                    // either way. The only feedback is the running countdown.
                    securityViewModel.getRegisterCode(new RequestImpl() {
                        @Override
                        public void loadSuccess(Object object) {

                        }

                        @Override
                        public void loadFailed(Object object) {

                        }

                        @Override
                        public void addSubscription(Subscription subcription) {

                        }
                    });
                    break;
            }
        }
    }

    /*控制是否显示密码明文*/
    public void watchpwd(View v){
        switch (v.getId()){
            case R.id.img_watch_oldpwd:
                // Each eye icon toggles one field between masked and shown. The test treats the
                // field as masked when its input type is the bare password variation (0x80) or
                // text plus password (0x81). A field at 0x81 goes to the else branch and becomes
                // 0x91 (visible password), and the next click sees 0x91, which matches neither, so
                // it is masked back to 0x81.
                if (bindingView.edtOldpwd.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD && bindingView.edtOldpwd.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    bindingView.edtOldpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    bindingView.imgWatchOldpwd.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_eye_close));
                } else{
                    // Visible mode sets the text class with the visible variation, which equals
                    // neither masked value tested above.
                    bindingView.edtOldpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    bindingView.imgWatchOldpwd.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_eye_open));
                }
                // After the input type is changed, this puts the cursor back at the end of the
                // text.
                bindingView.edtOldpwd.setSelection(bindingView.edtOldpwd.length());
                break;
            case R.id.img_watch_pwd:
                MLog.d("watchpwd",bindingView.edtPwd.getInputType());
                // Logs the input type before the toggle. This helps in reading which branch the
                // test above takes.
                if (bindingView.edtPwd.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD && bindingView.edtPwd.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    bindingView.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    bindingView.imgWatchPwd.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_eye_close));
                } else{
                    bindingView.edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    bindingView.imgWatchPwd.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_eye_open));
                }
                bindingView.edtPwd.setSelection(bindingView.edtPwd.length());
                break;
            case R.id.img_watch_againpwd:
                if (bindingView.edtPwdAgain.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD && bindingView.edtPwdAgain.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    bindingView.edtPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    bindingView.imgWatchAgainpwd.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_eye_close));
                } else{
                    bindingView.edtPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    bindingView.imgWatchAgainpwd.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_eye_open));
                }
                bindingView.edtPwdAgain.setSelection(bindingView.edtPwdAgain.length());
                break;
        }
    }

    //绑定、注册、重设密码
    public void binding(View v){
        // Each case calls one view-model request. Type 0 matches no case, so the button does
        // nothing. On success every case shows a non-cancelable dialog whose confirm button closes
        // the screen. On failure every case shows the server message as a toast and leaves the
        // screen open.
        switch (type) {
            case BIND_PHONE://绑定手机
                securityViewModel.bindPhone(new RequestImpl() {
                    @Override
                    public void loadSuccess(Object object) {
                        // The server now holds the phone, so the local user record that the other
                        // screens read (transfer, merchant, security) gets it too.
                        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
                        userInfoBean.setPhone(securityViewModel.getPhone());
                        UserInfoDao.insertOrUpdate(userInfoBean);
                        // The dialog shows the server reply as its message. Since it can't be
                        // cancelled, the confirm button is the only way out, and it closes this
                        // screen.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                        dialog.setMessage(object.toString());
                        dialog.setPositiveButton("确认",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    @Override
                    public void loadFailed(Object object) {
                        Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void addSubscription(Subscription subcription) {

                    }
                });
                break;
            case MODIFY_PWD_SMS://修改密码（短信方式）
                // The password reset does not change the stored user record. It only reports the
                // result.
                securityViewModel.resetPwdWithSms(new RequestImpl() {
                    @Override
                    public void loadSuccess(Object object) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                        dialog.setMessage(object.toString());
                        dialog.setPositiveButton("确认",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    @Override
                    public void loadFailed(Object object) {
                        Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void addSubscription(Subscription subcription) {

                    }
                });
                break;
            case MODIFY_PWD_OLD://修改密码（旧密码方式）
                securityViewModel.resetPwdWithOld(new RequestImpl() {
                    @Override
                    public void loadSuccess(Object object) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                        dialog.setMessage(object.toString());
                        dialog.setPositiveButton("确认",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    @Override
                    public void loadFailed(Object object) {
                        Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void addSubscription(Subscription subcription) {

                    }
                });
                break;
            case REGISTER:
                securityViewModel.register(new RequestImpl() {
                    @Override
                    public void loadSuccess(Object object) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                        // Registration shows a fixed success text instead of the server reply.
                        dialog.setMessage("注册成功");
                        dialog.setPositiveButton("确认",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    @Override
                    public void loadFailed(Object object) {
                        Toast.makeText(getContext(), object.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void addSubscription(Subscription subcription) {

                    }
                });
                break;
        }
    }

    /**
     * The number of seconds left on the send-code button. It goes back to 60 only when the
     * countdown reaches zero. If the chain stops early because the fragment has detached, the
     * count keeps the value it had reached.
     */
    private int count = 60;
    private void countDown() {
        // Each call posts a single tick one second later on the send button, and each tick
        // schedules the next. Starting from 60, the first tick shows 59, and after 60 ticks the
        // count reaches 0. At that point the label is reset, the button is enabled again and the
        // count goes back to 60.
        bindingView.btnSendVerifyCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the fragment has no context, the tick does nothing and schedules nothing
                // more, so the chain ends.
                if (getContext() != null) {
                    count--;
                    bindingView.btnSendVerifyCode.setText(getString(R.string.authphone_rety,String.valueOf(count)));
                    if (count != 0) {
                        countDown();
                    } else {
                        // At zero the "0" label set just above is replaced at once by the normal
                        // send-code text.
                        bindingView.btnSendVerifyCode.setText(R.string.authphone_verifycode);
                        bindingView.btnSendVerifyCode.setEnabled(true);
                        count = 60;
                    }
                }
            }
        },1000);
    }
}
