package cn.synenor.rrwallet.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 红包已抢完Dialog: the red packet dialog with the sender's icon, telling that the packet gave
 * nothing.
 */
public class RedErrorDailog extends Dialog {

    private SimpleDraweeView iconView;

    public RedErrorDailog(@NonNull Context context) {
        super(context, R.style.loading_dialog_read);
        setContentView(R.layout.dialog_read);
        iconView = (SimpleDraweeView) findViewById(R.id.read_img);
        ((TextView) findViewById(R.id.textView)).setText("手慢了，红包派完了");
        TextView closeView = (TextView) findViewById(R.id.read_go);
        closeView.setText("知道了");
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the dialog with the given sender icon.
     */
    public void update(String icon) {
        iconView.setImageURI(icon);
        show();
    }
}
