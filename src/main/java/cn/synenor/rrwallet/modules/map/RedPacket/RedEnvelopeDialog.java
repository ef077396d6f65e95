/*
 * Full-width pop-up that shows one red packet's image and count. The creator calls build to fill
 * the views and remember the packet id and icon URL, and calls setListener to receive the open
 * action. Tapping the open control dismisses the dialog and passes that id and icon to doOpen.
 */
package cn.synenor.rrwallet.modules.map.RedPacket;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 红包Dialog
 */

public class RedEnvelopeDialog extends Dialog {

    private SimpleDraweeView iconView;
    private TextView textView;
    private IOpenRedEnvelopeListener mOpenRedEnvelopeListener;
    private String mId,mIcon;

    public RedEnvelopeDialog(@NonNull Context context) {
        // The two views are looked up once here, so build can fill them before the dialog is first
        // shown.
        super(context, R.style.loading_dialog_read);
        setContentView(R.layout.dialog_read);
        iconView = (SimpleDraweeView) findViewById(R.id.read_img);
        textView = (TextView) findViewById(R.id.textView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs on the first show, so the click handler is attached then. The id
        // and icon it passes on are the values from the latest build call.
        findViewById(R.id.read_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOpenRedEnvelopeListener != null) {
                    RedEnvelopeDialog.this.dismiss();
                    mOpenRedEnvelopeListener.doOpen(mId,mIcon);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // After super.show has displayed the window, padding is cleared and the width set to
        // MATCH_PARENT, so the content spans the screen width while the height fits the content.
        View decorView = getWindow().getDecorView();
        int padding = 0;
        decorView.setPadding(padding, padding, padding, padding);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public Dialog build( String icon,String id, String count) {

        mId = id;
        mIcon = icon;
        iconView.setImageURI(icon);
        textView.setText(count);
        return this;
    }

    public void setListener(IOpenRedEnvelopeListener openRedEnvelopeListener) {
        mOpenRedEnvelopeListener = openRedEnvelopeListener;
    }

    //点击会调用的方法
    public interface IOpenRedEnvelopeListener {
        void doOpen(String id,String icon);
    }
}
