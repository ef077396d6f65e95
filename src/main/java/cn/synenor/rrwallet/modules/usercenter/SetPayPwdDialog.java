/*
 * Dialog for entering a payment PIN through a hidden EditText. Each typed or deleted character is
 * mirrored into a circle-style PIN layout, which calls the listener set through setListeners once
 * the PIN is complete. The "forgot" button closes this dialog and opens a second copy in reset
 * mode. That copy shows an SMS row whose send button requests a code and runs a 60-second
 * countdown. On completion the copy submits the new PIN with the typed code, then clears, closes
 * and toasts the server message. Callers set the title, reset mode and forgot-row visibility after
 * construction, because each looks up views that exist only once the constructor has loaded the
 * layout.
 */
package cn.synenor.rrwallet.modules.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.util.DisplayUtils;
import cn.synenor.rrwallet.widget.CstPinInputCircleLayout;

import rx.Subscription;

public class SetPayPwdDialog extends Dialog {

    private Context mContext;
    private CstPinInputCircleLayout inputPinLayout;

    private RelativeLayout editorRlayout;
    private ImageButton closeIbtn;
    public EditText pinEdt;
    private Button forgotBtn;
    private TextView titleTxt;

    /**
     * Set by resetPWD and only read back through isReset.
     */
    private boolean isReset;
    private Button countDownBtn;
    /**
     * Seconds left on the resend countdown. It goes back to 60 when the countdown finishes.
     */
    private int count=60;
    private UserCenterViewModel mModel;
    public SetPayPwdDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // The title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_setpaypwd);
        setCanceledOnTouchOutside(false);
        mModel=new UserCenterViewModel();
        init();
    }

    @Override
    public void show() {
        // Padding and width are applied after super.show(), once the window is shown. Width then
        // fills the screen apart from 15dp on each side, and height fits the content.
        super.show();
        int padding = DisplayUtils.dip2px(15);
        getWindow().getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    private void init() {
        titleTxt=(TextView)findViewById(R.id.txt_title);
        inputPinLayout = (CstPinInputCircleLayout) findViewById(R.id.cst_input_layout);
        editorRlayout = (RelativeLayout) findViewById(R.id.rlayout_editor);
        closeIbtn = (ImageButton) findViewById(R.id.ibtn_input_dialog_close);
        closeIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        pinEdt = (EditText) findViewById(R.id.edt_inputpin_dialog_pin);

        // Focus goes to the hidden EditText so keystrokes reach it rather than the circle layout.
        pinEdt.setFocusable(true);
        pinEdt.requestFocus();

        pinEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String txt = charSequence.toString();
                // A change that removed one character counts as a delete. For example, "123" to
                // "12" gives start 2 and before 1, so one circle is cleared.
                if (i1 == 1) {
                    Log.d("input", "delete");
                    inputPinLayout.delete();
                } else {
                    // Otherwise only the text from the change point on is passed. For example,
                    // "12" to "123" gives start 2, so substring(2) is "3", and that one digit
                    // fills the next circle.
                    txt = txt.substring(i);
                    Log.d("substring", txt);

                    inputPinLayout.setCircleTxt(txt);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        pinEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every IME action, so pressing done or enter triggers
                // nothing else.
                return true;
            }
        });
        editorRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm;
                imm = ((InputMethodManager) getContext().getSystemService(
                        getContext().INPUT_METHOD_SERVICE));

                // Tapping the input area reopens the soft keyboard, which may have been hidden,
                // and focuses the EditText again.
                imm.showSoftInput(pinEdt, 0);
                pinEdt.setFocusable(true);
                pinEdt.requestFocus();
            }
        });
        forgotBtn=(Button)findViewById(R.id.btn_inputpin_dialog_forgot);
        forgotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed first, and a separate dialog then runs the reset flow
                // with its own view model.
                dismiss();
                SetPayPwdDialog setPayPwdDialog=new SetPayPwdDialog(mContext);
                setPayPwdDialog.setTitleTxt(R.string.fpp_title);
                setPayPwdDialog.resetPWD(true);
                setPayPwdDialog.setListeners(new CstPinInputCircleLayout.IOnCompletedListeners() {
                    @Override
                    public void onCompleted(String code) {
                        // The new PIN comes from the circle layout, and the SMS code is read from
                        // the reset dialog's own field at the moment of completion.
                        String verifyCode =setPayPwdDialog.getVerifyCode();
                        mModel.forgetPayPsw(code,verifyCode,new RequestImpl<Object>() {
                            @Override
                            public void loadSuccess(Object object) {
                                // Success and failure both end the flow the same way: clear the
                                // PIN, close, and toast the returned object's text.
                                setPayPwdDialog.clear();
                                setPayPwdDialog.dismiss();
                                Toast.makeText(getContext(),object.toString(),Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void loadFailed(Object object) {
                                setPayPwdDialog.clear();
                                setPayPwdDialog.dismiss();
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

    public void setTitleTxt(int id){

        titleTxt.setText(id);
        return;
    }
    /**
     * Reset mode adds the SMS row. Calling this with false only records the flag and leaves that
     * row untouched.
     */
    public void resetPWD(boolean reset){
        isReset=reset;
        if(reset) {
            findViewById(R.id.llayout_sendsms).setVisibility(View.VISIBLE);
            countDownBtn=(Button)findViewById(R.id.btn_send_verify_code);
            countDownBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is disabled before the countdown starts, so repeated taps cannot
                    // start a second timer chain or a second code request.
                    countDownBtn.setEnabled(false);
                    countDown();
                    mModel.forgetPayPswCode(new RequestImpl<Object>() {
                        @Override
                        public void loadSuccess(Object object) {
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
        }
    }
    /**
     * Toggles the row holding the forgot button. GONE also frees its layout space.
     */
    public void showForget(boolean show){
        if(show){
            findViewById(R.id.rlayout_forget).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.rlayout_forget).setVisibility(View.GONE);
        }
    }
    /**
     * Clears both the drawn circles and the hidden EditText so they stay in step for the next
     * entry.
     */
    public void clear(){
        inputPinLayout.clearCircleTxt();
        pinEdt.setText("");
    }

    public void setListeners(CstPinInputCircleLayout.IOnCompletedListeners listeners) {
        inputPinLayout.setOnCompletedListeners(listeners);
    }

    public boolean isReset(){
        return isReset;
    }
    /**
     * Each tick reschedules itself one second later, so a full run is 60 ticks of about one
     * second.
     */
    private void countDown(){
        countDownBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                Context context= getContext();
                if(context!=null) {
                    // The count drops before the label is set, so the first label reads 59.
                    count--;
                    countDownBtn.setText(getContext().getString(R.string.authphone_rety, String.valueOf(count)));
                    if (count != 0) {
                        countDown();
                    } else {
                        countDownBtn.setText(R.string.authphone_verifycode);
                        countDownBtn.setEnabled(true);
                        count=60;
                    }
                }
            }
        },1000);
    }

    /**
     * Returns "" when no verify-code view is found, so callers never receive null.
     */
    public String getVerifyCode() {
        TextView txtVerifyCode = (TextView) findViewById(R.id.txt_verify_code);
        return txtVerifyCode==null?"":txtVerifyCode.getText().toString();
    }
}
