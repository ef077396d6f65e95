/*
 * Lists records of coupons being claimed, parsed from a JSON reply whose msg array ends with two
 * entries that are not records. json2Object loads a page, with page 0 replacing the contents and
 * later pages appending, then shows or hides the SwipeRefreshLayout depending on whether any
 * record remains. getView renders each record's date, time, price, status text with user name, and
 * photo into the shared consumption-record row layout. The two date formatters are created once
 * per adapter and reused on every bind.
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
import cn.synenor.rrwallet.entity.CouponUser;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.entity.User;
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
 * 领取优惠券记录
 */
public class CouponUserAdapter extends RecordBaseAdapter {

    /**
     * Day part of a record's time.
     */
    private SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Hour and minute joined by a hyphen, for example 09-05.
     */
    private SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH-mm", Locale.getDefault());
    private ArrayList<CouponUser> couponUsers = new ArrayList<>();

    private LayoutInflater mLayoutInflater;
    @Override
    public int getCount() {
        return couponUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return couponUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public int json2Object(SwipeRefreshLayout swipeRefreshLayout, String json, int page) {
        JSONObject jsonObject = JSON.parseObject(json);
        int status = jsonObject.getIntValue("status");
        if (status == 1) {
            JSONArray jsonArray = jsonObject.getJSONArray("msg");
            // These two removals drop the last two entries of msg so they are never parsed as
            // CouponUser; msg needs at least two entries, because with fewer, size() - 1 becomes
            // -1 and remove throws.
            jsonArray.remove(jsonArray.size() - 1);
            jsonArray.remove(jsonArray.size() - 1);
            if (page == 0) {
                couponUsers.clear();
            }
            for (int i = 0; i < jsonArray.size(); i++) {
                couponUsers.add(jsonArray.getObject(i, CouponUser.class));
            }
            // This check runs after appending on every page, so the layout is hidden whenever no
            // record is held at all, not only when page 0 is empty.
            if (couponUsers.size() == 0 && swipeRefreshLayout.getVisibility() == TextView.VISIBLE) {
                swipeRefreshLayout.setVisibility(TextView.GONE);
            }
            if (couponUsers.size() != 0 && swipeRefreshLayout.getVisibility() == TextView.GONE) {
                swipeRefreshLayout.setVisibility(TextView.VISIBLE);
            }
            notifyDataSetChanged();
        } else if (status == 2) {
            // Status 2 leaves the loaded records untouched; any status other than 1 or 2 changes
            // nothing and shows nothing.
            User.getInstance().goToLogin(((Activity) swipeRefreshLayout.getContext()));
            Toast.makeText(swipeRefreshLayout.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
        }
        return status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            if(mLayoutInflater==null){
                mLayoutInflater=LayoutInflater.from(parent.getContext());
            }
            convertView = mLayoutInflater.inflate(R.layout.view_consumption_record_shop_item, parent, false);
            // The photo width is set to icon_w only when a row is first inflated; recycled rows
            // keep the width they already have.
            View pho=convertView.findViewById(R.id.crs_photo);
            ViewGroup.LayoutParams v= pho.getLayoutParams();
            v.width=Integer.valueOf(parent.getContext()
                    .getResources().getDimensionPixelSize(R.dimen.icon_w));

            pho.setLayoutParams(v);
        }

        CouponUser couponUser = couponUsers.get(position);
        // addtime is in seconds, and Date needs milliseconds; for example, 90 becomes 90000.
        long milliseconds = couponUser.getAddtime() * 1000L;
        TextView crsWeek = ViewHolder.get(convertView, R.id.crs_week);
        crsWeek.setTextSize(16);
        TextView crsDate = ViewHolder.get(convertView, R.id.crs_date);
        crsDate.setTextSize(16);
        // crs_week receives the yyyy-MM-dd day and crs_date receives the hour and minute.
        String week = simpleDateFormat1.format(new Date(milliseconds));
        String date = simpleDateFormat2.format(new Date(milliseconds));
        crsWeek.setText(week);
        crsDate.setText(date);

        TextView crsNum = ViewHolder.get(convertView, R.id.crs_num);
        // The price is inserted into the system_frrc format string.
        crsNum.setText(convertView.getContext().getString(R.string.system_frrc, couponUser.getPrice()));

        TextView crsAddress = ViewHolder.get(convertView, R.id.crs_address);
        crsAddress.setTextSize(16);
        String cdmEntNo;
        // A status of 1 picks cdm_no_ent; any other value picks cdm_ent_no.
        if (couponUser.getStatus() != 1) {
            cdmEntNo = convertView.getContext().getString(R.string.cdm_ent_no);
        } else {
            cdmEntNo = convertView.getContext().getString(R.string.cdm_no_ent);
        }
        // Two tab characters separate the status text from the user.
        crsAddress.setText(cdmEntNo + "\t\t" + couponUser.getUser());

        SimpleDraweeView simpleDraweeView = ViewHolder.get(convertView, R.id.crs_photo);
        // A ratio of 1 keeps the photo square whatever width it was given.
        simpleDraweeView.setAspectRatio(1);
        simpleDraweeView.setImageURI(couponUser.getPhoto());
        return convertView;
    }
}
