/*
 * Shows a modal dialog where the user types a payment PIN into pinEdt, while a
 * CstPinInputCircleLayout mirrors each typed character as a filled circle. A TextWatcher forwards
 * every edit to the layout, and the layout passes the finished PIN to whatever listener the caller
 * set through setListeners. Each time the dialog is shown it reads the stored user record; if no
 * payment password is set, it closes and shows an alert instead. The forgot button swaps this
 * dialog for a SetPayPwdDialog in reset mode and sends the new PIN and verification code through
 * UserCenterViewModel.forgetPayPsw, showing the server's reply as a toast. To keep the circles and
 * the EditText in step, reset them together with clear().
 */
package cn.synenor.rrwallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.modules.usercenter.SetPayPwdDialog;
import cn.synenor.rrwallet.modules.usercenter.UserCenterViewModel;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.DisplayUtils;
import cn.synenor.rrwallet.util.SharePreferUtil;

import rx.Subscription;

/**
 * @desc 输入pin值dialog
 */
public class CstInputPinDialog extends Dialog{
    //pin输入layout
    private CstPinInputCircleLayout inputPinLayout;
    //关闭按钮
    private ImageButton closeIbtn;
    //点击后响应软键盘的位置
    private RelativeLayout editorRlayout;
    /**
     * Receives the keystrokes themselves. The circles only reflect what the TextWatcher forwards,
     * so anyone resetting this field should call clear() rather than setting its text alone.
     */
    public EditText pinEdt;
    //忘记密码按钮
    private Button forgotBtn;
    /**
     * Kept for building the AlertDialog in show() and the SetPayPwdDialog in the forgot-button
     * handler.
     */
    private Context mContext;
    /** 标题 */
    private TextView contentTxt;
    /**
     * Stays null until the forgot button is pressed; a new instance is created on every press.
     */
    private UserCenterViewModel mModel;

    public CstInputPinDialog(Context context) {
        super(context);// 创建Dialog
        mContext=context;
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView. init() comes last so that findViewById can resolve
        // the inflated views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.inputpin_dialog_layout);
        setCanceledOnTouchOutside(false); // 点击外部不取消
        init();
    }
    @Override
    public void show() {
        super.show();
        //上下左右边距
        int margin= DisplayUtils.dip2px(15);
        getWindow().getDecorView().setPadding(margin,margin,margin,margin);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        //检查是否设置支付密码
        UserInfoBean infoBean= UserInfoDao.getData(SharePreferUtil.getUserId());
        // This check runs after the window is already shown, so when paypsw is 0 the PIN dialog
        // appears and is dismissed at once, and the alert is shown in its place.
        if(0==infoBean.getPaypsw()){
            dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setMessage(mContext.getString(R.string.system_error_pay));
            builder.show();
        }

    }

    /**
     * 初始化控件
     */
    private void init() {
        inputPinLayout = (CstPinInputCircleLayout) findViewById(R.id.cst_input_layout);
        editorRlayout = (RelativeLayout) findViewById(R.id.rlayout_editor);
        closeIbtn= (ImageButton) findViewById(R.id.ibtn_input_dialog_close);
        closeIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentTxt=(TextView)findViewById(R.id.txt_content);
        pinEdt=(EditText)findViewById(R.id.edt_inputpin_dialog_pin);
        pinEdt.setFocusable(true);
        pinEdt.requestFocus();
        pinEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String value=charSequence.toString();
                // A change that removes exactly one character clears the last circle. Any other
                // change forwards the text from the change position onward. For example, typing
                // "3" after "12" gives start 2 and value "3", which fills the third circle, while
                // pasting "45" after "12" appends both characters in a single call.
                if (1==before){
                    Log.d("input","delete");
                    inputPinLayout.delete();
                }else {
                    //只取从变化位置开始新增的字符
                    value=value.substring(start);
                    Log.d("substring",value);
                    inputPinLayout.setCircleTxt(value);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // 拦截软键盘动作
        pinEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes every IME action, such as Done, so no default handling
                // for that action runs.
                return true;
            }
        });
        editorRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the editor area brings the soft keyboard back for pinEdt, for example
                // after the user has hidden it.
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(pinEdt, 0);
            }
        });

        forgotBtn=(Button)findViewById(R.id.btn_inputpin_dialog_forgot);
        forgotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PIN dialog closes before the reset dialog opens, so the two are never shown
                // at the same time.
                dismiss();

                mModel = new UserCenterViewModel();
                final SetPayPwdDialog setPayPwdDialog = new SetPayPwdDialog(mContext);
                setPayPwdDialog.setTitleTxt(R.string.fpp_title);
                setPayPwdDialog.resetPWD(true);
                setPayPwdDialog.setListeners(new CstPinInputCircleLayout.IOnCompletedListeners() {
                    @Override
                    public void onCompleted(String oldPwd) {
                        // The code is read before clear() and dismiss() run on the reset dialog,
                        // so its value is captured first.
                        String verifyCode = setPayPwdDialog.getVerifyCode();//得到验证码
                        setPayPwdDialog.clear();
                        setPayPwdDialog.dismiss();
                        mModel.forgetPayPsw(oldPwd, verifyCode, new RequestImpl() {
                            @Override
                            public void loadSuccess(Object object) {
                                // Success and failure are handled the same way: each shows the
                                // returned object's text as a short toast.
                                Toast.makeText(getContext(),object.toString(),Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void loadFailed(Object object) {
                                Toast.makeText(getContext(),object.toString(),Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void addSubscription(Subscription subscription) {

                            }
                        });
                    }
                });
                setPayPwdDialog.show();


            }
        });
    }

    /**
     * 事件监听
     * @param listeners
     */
    public void setListeners(CstPinInputCircleLayout.IOnCompletedListeners listeners) {
        // The listener gets the entered string when the sixth circle fills. Nothing is reset
        // automatically afterwards, so the caller must call clear() before the user can try again.
        inputPinLayout.setOnCompletedListeners(listeners);
    }

    public void setContent(String content){
        contentTxt.setText(content);
    }

    /***
     * 清除输入的值
     */
    public void clear(){
        // Clearing the layout first makes the later setText("") harmless. If one character was
        // left, the watcher's delete() finds an empty buffer and does nothing; otherwise the
        // watcher appends "" and the length stays 0, so no circle changes.
        inputPinLayout.clearCircleTxt();
        pinEdt.setText("");
    }
}
