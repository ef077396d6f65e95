/*
 * Shows a payment keypad grid built from a list of key labels, one cell per label. Each cell holds
 * a text key and a delete image, and getView chooses which is visible by position: position 9 is a
 * text key with its own background colour, position 11 is the delete key, and every other position
 * is a plain text key.
 */
package cn.synenor.rrwallet.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.utils.ViewHolder;

import java.util.List;

/**
 * 支付键盘
 */
public class KeyBoardAdapter extends BaseAdapter {
    /**
     * Key labels in grid order; the list passed to the constructor is kept by reference.
     */
    private List<String> valueList;
    private LayoutInflater layoutInflater;

    public KeyBoardAdapter(List<String> valueList) {
        this.valueList = valueList;
    }

    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = layoutInflater.inflate(R.layout.grid_item_virtual_keyboard, parent, false);
        }
        TextView tvKey = ViewHolder.get(convertView, R.id.btn_keys);
        View imgLogo = ViewHolder.get(convertView, R.id.imgDelete);
        // Position 9 keeps its label but gets a fixed background colour.
        if (position == 9) {

            imgLogo.setVisibility(View.INVISIBLE);
            tvKey.setVisibility(View.VISIBLE);
            tvKey.setText(valueList.get(position));
            tvKey.setBackgroundColor(Color.parseColor("#e0e0e0"));

        } else if (position == 11) {
            tvKey.setBackgroundResource(R.mipmap.keyboard_delete_img);
            imgLogo.setVisibility(View.VISIBLE);
            tvKey.setVisibility(View.INVISIBLE);
        } else {
            // Every branch sets both visibilities, so a recycled cell from position 9 or 11 goes
            // back to a plain key; a background resource of 0 clears any colour or image left on
            // it.
            imgLogo.setVisibility(View.INVISIBLE);
            tvKey.setVisibility(View.VISIBLE);
            tvKey.setText(valueList.get(position));
            tvKey.setBackgroundResource(0);
        }

        return convertView;
    }
}
