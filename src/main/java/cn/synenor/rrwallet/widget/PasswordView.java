/*
 * Builds a payment-password panel from one inflated layout and wires its parts together. Taps on
 * the embedded VirtualKeyboardView are passed to the KeyEditView as added or removed characters,
 * and tapping the KeyEditView shows the keyboard again. Callers register a completion listener,
 * set the amount shown, get the cancel button and clear the entry through thin methods that pass
 * each call on.
 */
package cn.synenor.rrwallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

public class PasswordView extends RelativeLayout {
    private VirtualKeyboardView virtualKeyboardView;
    private KeyEditView keyEditView;
    private ImageButton imgCancel;
    private TextView moneyView;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with no parent and then adds the result to this layout, so every field below points
     * into that subtree.
     */
    private void init(Context context) {
        View v = inflate(context, R.layout.layout_popup_bottom, null);
        virtualKeyboardView = (VirtualKeyboardView) v.findViewById(R.id.virtualKeyboardView);

        // The listener reads keyEditView only when a key is pressed, so assigning that field a few
        // lines later still works.
        virtualKeyboardView.setOnTextChangeListener(new VirtualKeyboardView.OnTextChangeListener() {
            @Override
            public void onDelete() {
                keyEditView.removeText();
            }

            @Override
            public void onAdd(String text) {
                keyEditView.addText(text);
            }
        });

        imgCancel = (ImageButton) v.findViewById(R.id.img_cancel);
        moneyView = (TextView) v.findViewById(R.id.commodity_money);
        keyEditView = (KeyEditView) v.findViewById(R.id.keyEditView);
        keyEditView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.show();
            }
        });
        addView(v);
    }

    public void setOnFinishInput(KeyEditView.OnPasswordInputFinish pass) {
        keyEditView.setOnFinishInput(pass);
    }




    public ImageView getImgCancel() {
        return imgCancel;
    }

    public void setCommodity(String money) {
        // The amount is passed as the format argument of the system_rrc string resource.
        moneyView.setText(getContext().getString(R.string.system_rrc, money));
    }

    public void reset() {
        keyEditView.reset();
    }
}
