/*
 * Turns pages of the shop consumption log into list rows. json2Object parses each server response,
 * builds one ConsumptionR per msg entry with its price, time in milliseconds, shop name and photo,
 * and shows or hides the refresh layout by whether any record remains. It returns the status so
 * the caller can react. getView formats each time as a weekday name and a month-day date and loads
 * the shop photo through Fresco.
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
import cn.synenor.rrwallet.entity.ConsumptionR;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.utils.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 消费记录 (shop/consumeLog): one row per coupon bought, with the weekday and date, the RRC paid,
 * and the shop's name and picture.
 */
public class ConsumptionRAdapter extends RecordBaseAdapter {
    /**
     * Records hold their time already in milliseconds, converted once when the response is parsed.
     */
    private ArrayList<ConsumptionR> records = new ArrayList<>();
    /**
     * Weekday names always use the Chinese locale, while the month-day date below follows the
     * device locale.
     */
    private SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE", Locale.CHINA);
    /**
     * MM-dd prints the month and then the day, each zero-padded to two digits.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private LayoutInflater mLayoutInflater;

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
        // Ids are list positions, not record ids.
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
            // Page 0 starts a fresh list; any other page is appended after what is already loaded.
            if (page == 0) {
                records.clear();
            }
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // addtime is in seconds.
                ConsumptionR record = new ConsumptionR(object.getString("price"), object.getLongValue("addtime") * 1000L, 0);
                // Name and photo are set after construction; fastjson gives null for a missing
                // key, so a row can end up with no shop name.
                record.setName(object.getString("name"));
                record.setPhoto(object.getString("photo"));
                records.add(record);
            }
            // An empty list after this response hides the list area, and a non-empty one shows it
            // again.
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
        // The raw status goes back to the caller, so it can tell a loaded page (1) from a login
        // error (2).
        return status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mLayoutInflater.inflate(R.layout.view_consumption_record_shop_item, parent, false);
        }
        ConsumptionR record = records.get(position);
        // The stored time is already in milliseconds, so it goes straight into Date.
        Date date = new Date(record.getTime());
        TextView week = ViewHolder.get(convertView, R.id.crs_week);
        TextView day = ViewHolder.get(convertView, R.id.crs_date);
        TextView num = ViewHolder.get(convertView, R.id.crs_num);
        TextView address = ViewHolder.get(convertView, R.id.crs_address);
        SimpleDraweeView photo = ViewHolder.get(convertView, R.id.crs_photo);
        week.setText(weekFormat.format(date));
        day.setText(dateFormat.format(date));
        // The amount text is the system_frrc template filled with the record's num.
        num.setText(convertView.getContext().getString(R.string.system_frrc, record.getNum()));
        address.setText(record.getName());
        // Fresco loads the photo in the background and fills the view when the image is ready.
        photo.setImageURI(record.getPhoto());
        return convertView;
    }
}
