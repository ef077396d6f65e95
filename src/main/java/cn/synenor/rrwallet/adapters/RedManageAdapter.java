/*
 * Shows a list of Red entries parsed from a JSON reply that carries a "status" and a "msg" field.
 * Each row shows the entry's money, rounded to a whole number and wrapped in the system_rrc
 * string, along with its address. json2Object rebuilds the list when page is 0 and appends to it
 * for later pages, then refreshes the view. On any status other than 1 it shows "msg" as a toast,
 * and on status 2 it also opens login from the refresh layout's context.
 */
package cn.synenor.rrwallet.adapters;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.entity.Red;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.utils.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

public class RedManageAdapter extends RecordBaseAdapter {
    private ArrayList<Red> reds = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    @Override
    public int getCount() {
        return reds.size();
    }

    @Override
    public Object getItem(int i) {
        return reds.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the entity's own id rather than from the row position.
        return reds.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflater is created once, from the first parent's context. It is reused at the
            // getString call below, so it must stay set after the first inflate.
            if (mLayoutInflater == null)
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            convertView = mLayoutInflater.inflate(R.layout.view_red_manage_item, parent, false);
        }
        Red red = reds.get(position);
        TextView num = ViewHolder.get(convertView, R.id.rm_num);
        TextView address = ViewHolder.get(convertView, R.id.rm_address);
        // "%.0f" rounds half up and drops the fraction, so 12.5 shows as "13" and 12.4 shows as
        // "12".
        String s = String.format(Locale.getDefault(), "%.0f", red.getMoney());
        num.setText(mLayoutInflater.getContext().getString(R.string.system_rrc, s));
        address.setText(red.getAddress());
        return convertView;
    }

    @Override
    public int json2Object(SwipeRefreshLayout swipeRefreshLayout, String t, int page) {
        JSONObject jsonObject = JSON.parseObject(t);
        int status = jsonObject.getIntValue("status");
        JSONArray jsonArray;
        if (status == 1) {
            jsonArray = jsonObject.getJSONArray("msg");
            // Page 0 is a fresh load, so old rows are dropped before the new ones are added. For
            // any other page the rows are appended.
            if (page == 0)
                reds.clear();
            for (int i = 0; i < jsonArray.size(); i++) {
                Red red = jsonArray.getObject(i, Red.class);
                reds.add(red);
            }
            notifyDataSetChanged();
        } else {
            // On failure only a first-page load empties the list. A failed later page keeps the
            // rows already shown.
            if (page == 0) {
                reds.clear();
                notifyDataSetChanged();
            }
            Toast.makeText(swipeRefreshLayout.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            // The cast needs the refresh layout to sit in an Activity context.
            if (status == 2)
                JumpHelper.toLogin((Activity) swipeRefreshLayout.getContext());
        }
        // The status is returned so the caller can decide on paging or refresh state.
        return status;
    }
}
