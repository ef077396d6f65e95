/*
 * Runs the countdown on a verification code Button. Each tick disables the button and shows the
 * seconds left, and finishing restores its colour, text and clickability. It is started through
 * CountDownTimer.start().
 */
package cn.synenor.rrwallet.operation;

import android.os.CountDownTimer;
import android.widget.Button;

import cn.synenor.rrwallet.R;

/**
 * 验证码倒计时
 */
public class TimeCount extends CountDownTimer {
    private Button getCode;

    public TimeCount(long millisInFuture, long countDownInterval, Button getCode) {
        super(millisInFuture, countDownInterval);
        this.getCode = getCode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        getCode.setClickable(false);
        getCode.setTextColor(getCode.getResources().getColor(R.color.main_uncheck));
        // Seconds are truncated by integer division, so 59500 ms left shows 59 followed by the
        // code_s text.
        CharSequence s = millisUntilFinished / 1000 + getCode.getContext().getString(R.string.code_s);
        getCode.setText(s);
    }

    @Override
    public void onFinish() {
        getCode.setTextColor(getCode.getResources().getColor(R.color.colorPrimary));
        getCode.setText(R.string.verify_send);
        getCode.setClickable(true);
    }
}
