/*
 * Confirmation dialog for converting a count. build stores the amount to convert and fills in the
 * message, and setListener supplies the callback. A tap on confirm dismisses the dialog and passes
 * that stored amount to IOnConvertListener.doConvert, while cancel only dismisses. Touches outside
 * the dialog do not close it, so one of the two buttons has to be pressed.
 */
package cn.synenor.rrwallet.modules.map;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

/**
 * 转换返回Dialog
 */

public class ConvertDialog extends Dialog implements View.OnClickListener{

    private TextView text,confimBtn,cancelBtn;
    private IOnConvertListener mOnConvertListener;
    /**
     * Amount set by the most recent build call; confirm reports this value, so call build before
     * showing the dialog.
     */
    private int mConvert;

    public ConvertDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_conversion);
        text = (TextView) findViewById(R.id.textview);
        confimBtn = (TextView) findViewById(R.id.ok);
        cancelBtn = (TextView) findViewById(R.id.cancel);
        confimBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ok://确定
                // With no listener set, confirm neither dismisses the dialog nor reports anything,
                // and the dialog stays open.
                if (mOnConvertListener!=null){
                    this.dismiss();
                    mOnConvertListener.doConvert(mConvert);
                }
                break;
            case R.id.cancel://取消
                this.dismiss();
                break;
        }
    }

    public Dialog build( int convert, int converted){
        mConvert=convert;
        // The format string receives converted first and convert second, so its placeholders
        // follow that order.
        text.setText(getContext().getString(R.string.map_conversion,converted,convert));
        // With nothing to convert, confirm is disabled and greyed; otherwise it is enabled again,
        // because MapFragment reuses this dialog.
        if (mConvert==0){
            confimBtn.setEnabled(false);
            confimBtn.setTextColor(getContext().getResources().getColor(R.color.gray_cccccc));
        } else {
            confimBtn.setEnabled(true);
            confimBtn.setTextColor(cancelBtn.getTextColors());
        }
        return this;
    }

    public void setListener(IOnConvertListener onConvertListener) {
        mOnConvertListener = onConvertListener;
    }

    public interface IOnConvertListener{
        void doConvert(int num);
    }

}
