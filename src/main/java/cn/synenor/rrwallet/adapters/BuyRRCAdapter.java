/*
 * Turns pages of the shop purchase log into list rows. json2Object handles each server response:
 * it keeps the records as raw JSONObjects, shows or hides the refresh layout by whether any record
 * remains, and returns the status to the caller. getView formats each record with a date pattern
 * read from resources, the amount through a string template, and a paid or unpaid label.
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
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.utils.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 购买记录 (shop/buyCoinLog): one row per order with its time, amount and whether it was paid
 * (status "0" is unpaid).
 */
public class BuyRRCAdapter extends RecordBaseAdapter {
    /**
     * Holds every loaded page in order; it is cleared only when a page 0 response arrives.
     */
    private ArrayList<JSONObject> records = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private SimpleDateFormat mSimpleDateFormat;

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across a page 0 reload.
        return position;
    }

    /**
     * Status 1 loads a page: page 0 replaces the list, later pages append. Other statuses show the
     * msg, and 2 also opens login.
     */
    @Override
    public int json2Object(SwipeRefreshLayout swipeRefreshLayout, String json, int page) {
        JSONObject jsonObject = JSON.parseObject(json);
        int status = jsonObject.getIntValue("status");
        if (status == 1) {
            JSONArray jsonArray = jsonObject.getJSONArray("msg");
            if (page == 0) {
                records.clear();
            }
            for (int i = 0; i < jsonArray.size(); i++) {
                records.add(jsonArray.getJSONObject(i));
            }
            // The list area is hidden when no records remain, for example after a page 0 response
            // whose msg array is empty; the next check shows it again once records arrive.
            if (records.size() == 0 && swipeRefreshLayout.getVisibility() == View.VISIBLE) {
                swipeRefreshLayout.setVisibility(View.GONE);
            }
            if (records.size() != 0 && swipeRefreshLayout.getVisibility() == View.GONE) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
        } else {
            Toast.makeText(swipeRefreshLayout.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            // The cast requires the refresh layout's context to be an Activity.
            if (status == 2)
                JumpHelper.toLogin((Activity) swipeRefreshLayout.getContext());
        }
        // The caller gets the raw status, so it can tell a loaded page (1) from a login error (2)
        // or any other failure.
        return status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
                // The date format is built together with the inflater, on the first inflation,
                // from the r_t_time pattern in the device locale.
                mSimpleDateFormat = new SimpleDateFormat(parent.getContext().getString(R.string.r_t_time), Locale.getDefault());
            }
            convertView = mLayoutInflater.inflate(R.layout.view_transfer_record_item, parent, false);
        }
        JSONObject record = records.get(position);
        TextView time = ViewHolder.get(convertView, R.id.tr_time);
        TextView num = ViewHolder.get(convertView, R.id.tr_num);
        TextView name = ViewHolder.get(convertView, R.id.tr_name);
        TextView state = ViewHolder.get(convertView, R.id.tr_state);
        // addtime is in seconds.
        time.setText(mSimpleDateFormat.format(new Date(record.getLongValue("addtime") * 1000L)));
        // The amount text is the system_rrc template filled with the record's num field as a
        // string.
        num.setText(parent.getContext().getString(R.string.system_rrc, record.getString("num")));
        name.setText(R.string.my_1);
        // Any status other than "0", including a missing one, shows as bought.
        state.setText("0".equals(record.getString("status")) ? R.string.r_no_buy : R.string.r_buy);
        return convertView;
    }
}
