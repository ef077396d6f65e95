/*
 * Builds menu grid cells from a list of MyMenu, each cell showing the nameRes text with the imgRes
 * drawable above it. Each cell's padding is chosen by i % 3, leaving one-pixel gaps at fixed
 * sides. setUpdate and setAUpdate replace fixed entries to change a badge and then refresh. The
 * list is the caller's own object, so these replacements also show up in the caller's list.
 */
package cn.synenor.rrwallet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.MyMenu;
import cn.synenor.rrwallet.utils.ViewHolder;

import java.util.ArrayList;

/**
 * 我的
 */
public class MyAdapter extends BaseAdapter {
    private ArrayList<MyMenu> myMenus;
    private LayoutInflater layoutInflater;

    public MyAdapter(ArrayList<MyMenu> tmyMenus) {
        myMenus = tmyMenus;
    }

    @Override
    public int getCount() {
        return myMenus.size();
    }

    @Override
    public Object getItem(int i) {
        return myMenus.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the string resource of the label, so two entries with the same label share an
        // id.
        return myMenus.get(i).nameRes;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(viewGroup.getContext());
            }
            view = layoutInflater.inflate(R.layout.view_my_item, viewGroup, false);
        }

        // setPadding works in pixels: remainder 0 leaves a 1px gap on the right, 1 leaves none at
        // the sides, 2 leaves one on the left, and every cell gets a 1px bottom gap.
        switch (i % 3) {
            case 0:
                view.setPadding(0, 0, 1, 1);
                break;
            case 1:
                view.setPadding(0, 0, 0, 1);
                break;
            case 2:
                view.setPadding(1, 0, 0, 1);
                break;
        }
        MyMenu myMenu = myMenus.get(i);
        TextView mContent = ViewHolder.get(view, R.id.content);
        mContent.setText(myMenu.nameRes);
        // imgRes is placed as the top drawable, above the text.
        mContent.setCompoundDrawablesWithIntrinsicBounds(
                0, myMenu.imgRes, 0, 0);
        return view;
    }

    public void setUpdate(int type) {//更新合作徽章
        // Types other than 1 and 2 leave the menu unchanged but still refresh it; the list needs
        // at least 9 entries, or set throws IndexOutOfBoundsException.
        if (type == 1) {
            myMenus.set(8, new MyMenu(R.mipmap.my_merchant, R.string.my_10));
        } else if (type == 2) {
            myMenus.set(8, new MyMenu(R.mipmap.my_merchant, R.string.my_9));
        }
        notifyDataSetChanged();
    }

    public void setAUpdate() {//更新达人徽章

        // Needs at least 7 entries for index 6 to exist.
        myMenus.set(6, new MyMenu(R.mipmap.my_anchor, R.string.my_11));
        notifyDataSetChanged();
    }
}
