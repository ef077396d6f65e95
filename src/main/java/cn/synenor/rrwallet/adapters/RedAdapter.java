/*
 * Shows RedItem rows, each with a photo, a user and an amount, from a list that upData replaces as
 * a whole before redrawing. Rows are inflated once and recycled, with all three fields rebound on
 * every call.
 */
package cn.synenor.rrwallet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.RedItem;
import cn.synenor.rrwallet.utils.ViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collection;

public class RedAdapter extends BaseAdapter {
    /**
     * The adapter's own list; upData copies elements into it, so later changes to the passed
     * collection do not change the rows.
     */
    private ArrayList<RedItem> redItems = new ArrayList<>();
    private LayoutInflater layoutInflater;

    @Override
    public int getCount() {
        return redItems.size();
    }

    @Override
    public Object getItem(int position) {
        return redItems.get(position);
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
            convertView = layoutInflater.inflate(R.layout.view_red_item, parent, false);
        }
        SimpleDraweeView photo = ViewHolder.get(convertView,R.id.red_item_img);
        TextView user =ViewHolder.get(convertView,R.id.red_item_name);
        TextView money =ViewHolder.get(convertView,R.id.red_item_money);
        RedItem redItem = redItems.get(position);
        photo.setImageURI(redItem.getPhoto());
        user.setText(redItem.getUser());
        // The amount passes through String.valueOf and is inserted into the system_rrc format
        // string.
        money.setText(parent.getContext().getString(R.string.system_rrc, String.valueOf(redItem.getMoney())));
        return convertView;
    }

    public void upData(Collection<RedItem> c) {
        // Clearing first makes this a full replacement; an empty collection leaves no rows.
        redItems.clear();
        redItems.addAll(c);
        notifyDataSetChanged();
    }
}
