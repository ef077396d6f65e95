/*
 * A dialog that shows a fixed layout, set at construction, and is not dismissed by touches outside
 * it.
 */
package cn.synenor.rrwallet.widget.autoviewpager;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.synenor.rrwallet.R;

public class CstPopUp extends Dialog{

    public CstPopUp(@NonNull Context context) {
        super(context);

        setContentView(R.layout.popup_dialog_layout);
        setCanceledOnTouchOutside(false);
    }
}
