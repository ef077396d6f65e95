/*
 * Backs a ListView of a merchant's ads, reusing the push item layout: the ad name goes in the
 * title view and its link in the description view. The adapter owns its list, and upDate is the
 * only method here that changes the rows.
 */
package cn.synenor.rrwallet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean;
import cn.synenor.rrwallet.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告管理: one row per ad of the merchant, showing its name and link.
 */
public class ADManageAdapter extends BaseAdapter {
    private ArrayList<ADInfoBean> ads = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object getItem(int position) {
        return ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the ad's own id, so an id follows the ad rather than its position.
        return ads.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflater is made once from the first parent's context and reused for every later
            // row.
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mLayoutInflater.inflate(R.layout.view_push_item, parent, false);
        }
        ADInfoBean ad = ads.get(position);
        TextView name = ViewHolder.get(convertView, R.id.push_title);
        TextView url = ViewHolder.get(convertView, R.id.push_desc);
        name.setText(ad.getName());
        url.setText(ad.getAdurl());
        return convertView;
    }

    /**
     * Replaces all rows with the given ads.
     */
    public void upDate(List<ADInfoBean> list) {
        ads.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            ads.addAll(list);
        }
        notifyDataSetChanged();
    }
}
