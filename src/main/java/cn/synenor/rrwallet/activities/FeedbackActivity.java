/*
 * Collects free-text feedback and an optional phone number, then posts them with the stored token
 * to the feedback endpoint behind a blocking progress dialog. A text watcher on the feedback box
 * undoes any multi-character insertion that containsEmoji rejects. The same watcher keeps the
 * commit button enabled only while the trimmed text is non-empty. The watcher callbacks share
 * resetText and inputAfterText: beforeTextChanged saves the old text, and onTextChanged may
 * restore it.
 */
package cn.synenor.rrwallet.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.utils.network.NetWorkBack;
import cn.synenor.rrwallet.utils.network.OkHttpClientManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class FeedbackActivity extends BaseActivity{

    private EditText feedbackEdit,phoneEdit;
    private Button commitBtn;

    private Context mContext;

    /**
     * Set just before the watcher calls setText itself; the callbacks that setText triggers then
     * skip saving and filtering, and the next onTextChanged clears the flag.
     */
    private boolean resetText;
    private int cursorPos;            //光标开始位置
    private String inputAfterText;    //输入后的内容

    @Override
    protected int setupLayoutResID() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void getViews() {
        ((TextView)findViewById(R.id.titleBar_title)).setText(R.string.settings_feedback);
        findViewById(R.id.titleBar_button_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        feedbackEdit = (EditText) findViewById(R.id.edit_feedback);
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        commitBtn = (Button) findViewById(R.id.btn_commit);
        // Kept so the toast raised inside the text watcher has a context.
        mContext = FeedbackActivity.this;
    }

    @Override
    protected void initListener() {
        final Activity activity = FeedbackActivity.this;
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEdit.getText().toString();
                // An empty phone is accepted, so the number is optional; a non-empty one must pass
                // Util.isPhoneNumber, otherwise only the R.string.error_invalid_email toast is
                // shown and nothing is sent.
                if (TextUtils.isEmpty(phone) || Util.isPhoneNumber(phone)){
                    // The user cannot dismiss the dialog; only onError or onResponse closes it.
                    final ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setMessage("加载中。。。");
                    dialog.show();
                    HashMap<String,String> params = new HashMap<>();
                    params.put("token", SharePreferUtil.getToken());
                    params.put("comments", feedbackEdit.getText().toString().trim());
                    MLog.d("test123","===="+feedbackEdit.getText().toString().trim()+"====");
                    // Unlike comments, the phone is sent untrimmed.
                    params.put("phone", phoneEdit.getText().toString());
                    OkHttpClientManager.getInstance().request("https://app.wallet.example/Api/index.php?c=user&a=feedback", new NetWorkBack() {
                        @Override
                        public void onError(String error) {
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(),"发送失败，请重新提交！"+error,Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(String t) {
                            MLog.d("test123",t);
                            dialog.dismiss();
                            JSONObject jsonObject = JSON.parseObject(t);
                            int state = jsonObject.getIntValue("status");
                            // Only status 1 counts as success and closes the screen; any other
                            // value, including a missing status that getIntValue reads as 0, keeps
                            // the form so it can be sent again.
                            if (state == 1){
                                Toast.makeText(FeedbackActivity.this.getApplicationContext(),
                                        "提交成功！",Toast.LENGTH_LONG).show();
                                finish();
                            }else {
                                Toast.makeText(FeedbackActivity.this.getApplicationContext(),
                                        "发送失败，请重新提交！",Toast.LENGTH_LONG).show();
                            }
                        }
                    }, params);
                }else {
                    Toast.makeText(getApplicationContext(),getString(R.string.error_invalid_email),Toast.LENGTH_LONG).show();
                }

            }
        });

        feedbackEdit.addTextChangedListener(new TextWatcher() {

            // Runs before each edit and saves the text as it was, so onTextChanged can put it back
            // if the insertion is rejected.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!resetText) {
                    cursorPos = feedbackEdit.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    // count is the number of characters just inserted, so typing one character or
                    // deleting text skips the emoji check. For example, an emoji stored as a
                    // surrogate pair arrives with count 2 and is checked.
                    if (count >= 2) {//表情符号的字符长度最小为2
                        // The inserted characters are read from start, where the change
                        // begins.
                        CharSequence input = s.subSequence(start, start + count);
                        if (containsEmoji(input.toString())) {
                            resetText = true;
                            Toast.makeText(mContext, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            feedbackEdit.setText(inputAfterText);
                            // After the restore, the cursor is put at the end of the text.
                            CharSequence text = feedbackEdit.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }else {
                            // Accepted multi-character insertions, such as a pasted word, fall
                            // through to the same button update as single edits.
                            String s1 = s.toString().trim();
                            if (TextUtils.isEmpty(s1)){
                                commitBtn.setEnabled(false);
                            }else {
                                commitBtn.setEnabled(true);
                            }
                        }
                    }else {//非表情符号情况下，根据内容是否为空设置提交按钮
                        String s1 = s.toString().trim();
                        if (TextUtils.isEmpty(s1)){
                            commitBtn.setEnabled(false);
                        }else {
                            commitBtn.setEnabled(true);
                        }
                    }
                }else {
                    // This branch handles the change made by setText(inputAfterText); it clears
                    // the flag and sets the button from the restored text.
                    resetText = false;
                    String s1 = s.toString().trim();
                    if (TextUtils.isEmpty(s1)){
                        commitBtn.setEnabled(false);
                    }else {
                        commitBtn.setEnabled(true);
                    }
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initOther() {
    }

    /*
      * 检测是否有emoji表情
      */
    public static boolean containsEmoji(String source) {
        // Returns true at the first char that isEmojiCharacter rejects. An empty string returns
        // false.
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }

        return false;
    }

    /*
     * 判断是否是普通（非Emoji）字符
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for accepted chars, despite its name. Rejected values include the surrogate
        // halves 0xD800–0xDFFF, which is how a Java String stores characters above 0xFFFF such as
        // most emoji. Control chars other than NUL, tab, LF and CR are also rejected, as are
        // 0xFFFE and 0xFFFF.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }
}
