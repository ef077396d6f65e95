/*
 * Settings screen whose layout calls this fragment's public go* methods through setEvent. init
 * fills in the version row and creates one pay-password dialog and one SecurityViewModel, which
 * both password stages share. If the local user record says a pay password exists, the old
 * password is first checked on the server, and only a successful check lets setNewPwd reuse the
 * same dialog to collect the new one. Otherwise setNewPwd runs at once. Logging out clears stored
 * preferences before the login screen opens.
 */
package cn.synenor.rrwallet.modules.usercenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentSettingBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.accountsecurity.SecurityViewModel;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.AppUtils;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.widget.CstPinInputCircleLayout;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import rx.Subscription;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment<FragmentSettingBinding> {
    /**
     * Shared by both password stages; each stage stores the entered value on it (setOldPassword or
     * setPassword) just before calling the matching request.
     */
    private SecurityViewModel securityViewModel;
    /**
     * One dialog instance serves both the old-password and the new-password prompt. Each stage
     * resets its title, forget option and completion listener before use, so the listener set last
     * decides what a finished entry does.
     */
    private SetPayPwdDialog dialog;

    private final static int ATION_EDIT_PASS = 0x100;

    @Override
    public int setContent() {
        return R.layout.fragment_setting;
    }

    @Override
    public void init() {
        bindingView.setEvent(this);
        // The version name from AppUtils is formatted into the setting_versionnum string resource.
        bindingView.txtVersionnum.setText(getString(R.string.setting_versionnum,AppUtils.getVersionName()));
        // When the stored flag says the app is current, the update row is disabled and its
        // reminder dot hidden; otherwise the row is enabled, the dot shown and the update hint
        // used instead.
        if(SharePreferUtil.getIsLatestVersion()){
            bindingView.txtUpdatehint.setText(R.string.setting_versionhint);
            bindingView.rlayoutUpdate.setEnabled(false);
            bindingView.viewRemind.setVisibility(View.GONE);
        }else {
            bindingView.txtUpdatehint.setText(R.string.setting_versionupdatehint);
            bindingView.rlayoutUpdate.setEnabled(true);
            bindingView.viewRemind.setVisibility(View.VISIBLE);
        }
        // Created once here, so repeated taps and both password stages reuse the same dialog and
        // view model.
        dialog = new SetPayPwdDialog(getContext());
        securityViewModel = new SecurityViewModel();
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getResources().getString(R.string.setting), null);
        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void goUserProfileInfo(View v){
        JumpHelper.toPersonalInfo(getActivity());
    }

    public void goAccountBinding(View v){
        JumpHelper.toSecurity(getActivity());
    }

    public void goSetPwd(View v){
        // The local user record decides the path: getPaypsw() of 0 goes straight to setNewPwd, and
        // any other value first asks for the old password. The record is read again on each tap,
        // so the 1 that setNewPwd writes after a success takes effect on the next tap.
        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        if(userInfoBean.getPaypsw() == 0 ){
            setNewPwd();
        }else {
            dialog.setTitleTxt(R.string.security_oldpaypwd);
            dialog.showForget(true);
            // Keeps the soft keyboard open when the dialog appears, so the PIN can be typed at
            // once.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.setListeners(new CstPinInputCircleLayout.IOnCompletedListeners() {
                @Override
                public void onCompleted(String value) {
                    // The PIN dialog is closed and a fresh loading dialog is shown while the
                    // server checks the old password.
                    dialog.dismiss();
                    CstLoadingDialog loadingDialog = new CstLoadingDialog(getContext());
                    loadingDialog.show();
                    securityViewModel.setOldPassword(value);
                    securityViewModel.checkPayPsw(new RequestImpl() {
                        @Override
                        public void loadSuccess(Object object) {
                            loadingDialog.dismiss();
                            // On a correct old password the same dialog is cleared and handed to
                            // setNewPwd, which swaps its title, forget option and listener for the
                            // new-password stage.
                            dialog.clear();
                            setNewPwd();
                        }

                        @Override
                        public void loadFailed(Object object) {
                            loadingDialog.dismiss();
                            dialog.clear();
                            // From here on the name dialog means this AlertDialog builder, which
                            // shadows the field; the clear() call above still reaches the PIN
                            // dialog. The server's failure object is shown as text with one button
                            // that only closes the alert.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                            dialog.setMessage(object.toString());
                            dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelable(true);
                            dialog.show();
                        }

                        @Override
                        public void addSubscription(Subscription subscription) {

                        }
                    });
                }
            });
            dialog.show();
        }
    }

    public void goBlackList(View v){
        JumpHelper.toBlackList(getActivity());
    }

    public void goVersionNum(View v){
        // ACTION_VIEW hands the app's download page to whichever installed app handles the link.
        Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=cn.synenor.rrwallet#opened");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    public void goLogOut(View v){
        // Preferences are cleared before the login screen is opened, so that screen starts without
        // the previous session's stored values.
        SharePreferUtil.clear();
        finish();
        JumpHelper.toLogin(getActivity());
    }

    private void setNewPwd(){
        // Created before the dialog is shown and captured by both callbacks below, each of which
        // dismisses it.
        CstLoadingDialog loadingDialog = new CstLoadingDialog(getContext());
        dialog.setTitleTxt(R.string.security_newpaypwd);
        // The forget option offered for the old-password prompt is turned off for this stage.
        dialog.showForget(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        dialog.setListeners(new CstPinInputCircleLayout.IOnCompletedListeners() {
            @Override
            public void onCompleted(String value) {
                dialog.dismiss();
                loadingDialog.show();
                securityViewModel.setPassword(value);
                securityViewModel.setNewPayPsw(new RequestImpl() {
                    @Override
                    public void loadSuccess(Object object) {
                        loadingDialog.dismiss();
                        dialog.clear();
                        // After the server accepts the new password, the local record gets paypsw
                        // 1 and is saved, so the next goSetPwd asks for the old password first.
                        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
                        userInfoBean.setPaypsw(1);
                        UserInfoDao.insertOrUpdate(userInfoBean);
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                        // The success object's text becomes the confirmation message.
                        dialog.setMessage(object.toString());
                        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelable(true);
                        dialog.show();
                    }

                    @Override
                    public void loadFailed(Object object) {
                        loadingDialog.dismiss();
                        dialog.clear();
                        // A failure is reported the same way as a failed old-password check, and
                        // the local paypsw value is left unchanged.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                        dialog.setMessage(object.toString());
                        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelable(true);
                        dialog.show();
                    }

                    @Override
                    public void addSubscription(Subscription subscription) {

                    }
                });
            }
        });
    }
}
