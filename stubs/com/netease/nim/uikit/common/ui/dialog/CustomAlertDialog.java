package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.Rows;

/**
 * Stand-in for the NetEase IM UI kit's item dialog: an optional title over a list of items; tapping
 * an item closes the dialog and runs that item's listener.
 */
public class CustomAlertDialog extends Dialog {
    public interface onSeparateItemClickListener {
        void onClick();
    }

    private final LinearLayout items;
    private final TextView title;

    public CustomAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        items = Rows.column(context);
        title = Rows.text(context, null, 16, 0xff333333);
        title.setVisibility(View.GONE);
        items.addView(title);
        setContentView(items);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void addItem(String name, final onSeparateItemClickListener listener) {
        LinearLayout row = Rows.row(getContext());
        row.addView(Rows.text(getContext(), name, 15, 0xff3366cc), Rows.fill());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick();
            }
        });
        items.addView(row);
    }

    public void addItem(int nameId, onSeparateItemClickListener listener) {
        addItem(getContext().getString(nameId), listener);
    }
}
