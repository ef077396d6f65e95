/*
 * Collects feedback text and an optional phone number through a data-bound FeedbackViewModel and
 * submits them. A TextWatcher on the feedback field restores the previous text when an insertion
 * of two or more chars contains a character outside the accepted ranges. In every other case it
 * enables the commit button only when the trimmed text is non-empty. The commit handler checks the
 * phone, shows a blocking progress dialog and calls feedback on the view model. inputAfterText and
 * resetText carry state from beforeTextChanged to onTextChanged.
 */
package cn.synenor.rrwallet.modules.usercenter.feedback;

import android.app.ProgressDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentFeedbackBinding;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.utils.Util;

import rx.Subscription;

public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> {

    private FeedbackViewModel feedbackViewModel;


    /**
     * Snapshot of the field's text taken before each user change; a rejected insertion restores
     * exactly this text.
     */
    private String inputAfterText;
    /**
     * Set just before the watcher calls setText on its own field, so the nested callbacks that
     * call triggers skip the snapshot and the character check; onTextChanged clears it again.
     */
    private boolean resetText;
    private int cursorPos;

    @Override
    public int setContent() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void init() {
        feedbackViewModel = new FeedbackViewModel();
        bindingView.setData(feedbackViewModel);

        bindingView.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = feedbackViewModel.getPhone();
                // Phone is optional: an empty value passes, and otherwise Util.isPhoneNumber must
                // accept it before anything is sent.
                if (TextUtils.isEmpty(phone) || Util.isPhoneNumber(phone)) {
                    ProgressDialog dialog = new ProgressDialog(getContext());
                    // The dialog cannot be dismissed by the user, so it stays up until loadSuccess
                    // or loadFailed dismisses it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setMessage("加载中。。。");
                    dialog.show();
                    feedbackViewModel.feedback(new RequestImpl() {
                        @Override
                        public void loadSuccess(Object object) {
                            dialog.dismiss();
                            Toast.makeText(getContext(), "提交成功！", Toast.LENGTH_LONG).show();
                            finish();
                        }

                        @Override
                        public void loadFailed(Object object) {
                            dialog.dismiss();
                            // The screen stays open on failure, so the typed text remains for
                            // another attempt.
                            Toast.makeText(getContext(), "发送失败，请重新提交！"+object.toString(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void addSubscription(Subscription subscription) {

                        }
                    });
                }else {
                    Toast.makeText(getContext(), getString(R.string.error_invalid_email), Toast.LENGTH_LONG).show();
                }
            }
        });
        bindingView.editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skipped while resetting, so the snapshot keeps the user's last text and not the
                // text being restored.
                if (!resetText) {
                    cursorPos = bindingView.editFeedback.getSelectionEnd();
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    if (count >= 2) {//表情符号的字符长度最小为2
                        // The inserted text starts at the change start reported by the watcher.
                        // Single-character inserts never reach this check.
                        CharSequence input = s.subSequence(start, start + count);
                        if (containsEmoji(input.toString())) {
                            // The flag must be set before setText, because setText calls this
                            // watcher again before it returns.
                            resetText = true;
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            Toast.makeText(getContext(), "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            // A character above 0xFFFF is stored as two surrogate chars in
                            // 0xD800–0xDFFF, so count is 2, containsEmoji returns true and the
                            // field goes back to the snapshot.
                            bindingView.editFeedback.setText(inputAfterText);
                            CharSequence text = bindingView.editFeedback.getText();

                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // The cursor is placed at the end of the restored text.
                                Selection.setSelection(spanText, text.length());
                            }
                        }else {
                            String reportText = s.toString().trim();
                            if (TextUtils.isEmpty(reportText)) {
                                bindingView.btnCommit.setEnabled(false);
                            } else {
                                bindingView.btnCommit.setEnabled(true);
                            }
                        }
                    } else {
                        // Inserts shorter than two chars and deletions skip the character check,
                        // and only the commit button state is updated.
                        String reportText = s.toString().trim();
                        if (TextUtils.isEmpty(reportText)) {
                            bindingView.btnCommit.setEnabled(false);
                        } else {
                            bindingView.btnCommit.setEnabled(true);
                        }
                    }
                } else {
                    // This branch runs for the watcher's own setText. Clearing the flag lets the
                    // next user edit be checked again, and the button state is recomputed from the
                    // restored text.
                    resetText = false;
                    String reportText = s.toString().trim();
                    if (TextUtils.isEmpty(reportText)) {
                        bindingView.btnCommit.setEnabled(false);
                    } else {
                        bindingView.btnCommit.setEnabled(true);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.settings_feedback), null);

        setTitleLeftIbtn(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }


    /**
     * isEmojiCharacter returns true for accepted characters, so the first char it rejects makes
     * this return true; "ab" returns false, and a surrogate pair returns true at its first char.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for(int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts 0x0, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD; surrogates, 0xFFFE, 0xFFFF and
     * other control characters are rejected.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
