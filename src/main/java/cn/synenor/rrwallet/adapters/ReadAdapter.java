/*
 * Lists reading-earnings records from a JSON reply. json2Object parses each msg element into a
 * Read, with page 0 replacing the contents and later pages appending, then shows or hides the
 * SwipeRefreshLayout by whether any record is held. getView shows each record's photo, name,
 * amount to two decimal places, and a time formatted with a pattern taken from string resources.
 * The date formatter is created together with the inflater on the first inflate and reused
 * afterwards.
 */
package cn.synenor.rrwallet.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.Read;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.utils.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 阅读赚钱记录
 */
public class ReadAdapter extends RecordBaseAdapter {

    private ArrayList<Read> records = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    /**
     * Stays null until the first row is inflated.
     */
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
        return position;
    }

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
                Read commissionRecord = jsonArray.getObject(i, Read.class);
                records.add(commissionRecord);
            }
            // Hidden whenever no record is held after this page has been applied.
            if (records.size() == 0 && swipeRefreshLayout.getVisibility() == TextView.VISIBLE) {
                swipeRefreshLayout.setVisibility(TextView.GONE);
            }
            if (records.size() != 0 && swipeRefreshLayout.getVisibility() == TextView.GONE) {
                swipeRefreshLayout.setVisibility(TextView.VISIBLE);
            }
            notifyDataSetChanged();
        } else if (status == 2) {
            // Status 2 opens login and toasts msg, keeping the loaded records; any other status
            // besides 1 changes nothing.
            JumpHelper.toLogin(((Activity) swipeRefreshLayout.getContext()));
            Toast.makeText(swipeRefreshLayout.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
        }
        return status;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            if(mLayoutInflater==null){
                mLayoutInflater=LayoutInflater.from(parent.getContext());
                // The pattern comes from the r_t_time_m string, formatted in the default locale.
                mSimpleDateFormat=new SimpleDateFormat(parent.getContext()
                        .getString(R.string.r_t_time_m), Locale.getDefault());
            }
            convertView = mLayoutInflater.inflate(R.layout.view_read_item, parent, false);
        }
        Read commissionRecord = records.get(position);
        SimpleDraweeView readImg=ViewHolder.get(convertView,R.id.read_img);
        TextView readTitle=ViewHolder.get(convertView,R.id.read_title);
        TextView readMoney=ViewHolder.get(convertView,R.id.read_money);
        TextView readTime=ViewHolder.get(convertView,R.id.read_time);
        readImg.setImageURI(commissionRecord.getPhoto());
        readTitle.setText(commissionRecord.getName());
        // Rounded half-up to two places: 1.005 becomes 1.01, and 3 becomes 3.00.
        readMoney.setText(commissionRecord.getMoney().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        // addtime is in seconds, so it is scaled by 1000 for Date.
        readTime.setText(mSimpleDateFormat.format(new Date(commissionRecord.getAddtime() * 1000L)));
        return convertView;
    }
}
