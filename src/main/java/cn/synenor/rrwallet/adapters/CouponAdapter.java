/*
 * Holds coupons parsed from a JSON server reply and always shows at least one row. When the list
 * is empty, getCount reports 1 and getView turns that row into a "no data" placeholder.
 * json2Object loads a page of coupons, with page 0 replacing the contents and later pages
 * appending, and then shows or hides the SwipeRefreshLayout to match. getItem, getItemId and
 * isEnabled each check for the empty case, so the placeholder row never indexes into the list.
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
import cn.synenor.rrwallet.entity.Coupon;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.utils.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CouponAdapter extends RecordBaseAdapter {
    /**
     * Coupons loaded from the server; while this is empty, the single placeholder row is shown
     * instead.
     */
    private ArrayList<Coupon> coupons = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    @Override
    public int getCount() {
        // An empty list still yields one row, the placeholder, so the list never looks blank.
        return coupons.size() == 0 ? 1 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the placeholder, since there is no coupon at position 0 to return.
        return coupons.size() > 0 ? coupons.get(position) : null;
    }

    /**
     * The placeholder row cannot be tapped, so item listeners only ever see real coupons.
     */
    @Override
    public boolean isEnabled(int position) {
        return coupons.size() > 0;
    }

    @Override
    public long getItemId(int position) {
        // The placeholder row gets id 0; real rows use the coupon's own id.
        return coupons.size() > 0 ? coupons.get(position).getId() : 0;
    }

    @Override
    public int json2Object(SwipeRefreshLayout swipeRefreshLayout, String json, int page) {
        JSONObject jsonObject = JSON.parseObject(json);
        int status = jsonObject.getIntValue("status");
        // Status 1 carries a coupon array in msg; status 2 sends the user to login; any other
        // value is handled as an error whose msg text is shown in a toast.
        switch (status) {
            case 1:
                if (page == 0) {
                    coupons.clear();
                }
                coupons.addAll(JSON.parseArray(jsonObject.getString("msg"), Coupon.class));
                notifyDataSetChanged();

                // The layout is hidden only when the first page comes back empty: page 0 with msg
                // [] leaves 0 coupons and sets it GONE, while an empty page 2 keeps the earlier
                // coupons and leaves it visible.
                if (coupons.size() == 0 && page == 0 && swipeRefreshLayout.getVisibility() == TextView.VISIBLE) {
                    swipeRefreshLayout.setVisibility(TextView.GONE);
                }
                if (coupons.size() != 0 && swipeRefreshLayout.getVisibility() == TextView.GONE) {
                    swipeRefreshLayout.setVisibility(TextView.VISIBLE);
                }
                break;
            case 2:
                if (page == 0) {
                    coupons.clear();
                    notifyDataSetChanged();
                }
                // No break follows this call, so status 2 continues into default, clearing again
                // on page 0 and toasting msg.
                JumpHelper.toLogin(((Activity) swipeRefreshLayout.getContext()));
            default:
                if (page == 0) {
                    coupons.clear();
                    notifyDataSetChanged();
                }
                // In this branch msg is read as plain text, not as an array.
                Toast.makeText(swipeRefreshLayout.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                break;
        }
        return status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            if(mLayoutInflater==null){
                mLayoutInflater=LayoutInflater.from(parent.getContext());
            }
            convertView = mLayoutInflater.inflate(R.layout.view_coupon_item, parent, false);
        }
        // Logs the current coupon count on every bind.
        MLog.d("json",coupons.size());
        // Both the icon and the no-data text are set on every bind, so a recycled row never keeps
        // the other state's visibility.
        if (coupons.size() == 0) {
            SimpleDraweeView icon = ViewHolder.get(convertView, R.id.coupon_icon);
            icon.setVisibility(View.GONE);
            TextView tv = ViewHolder.get(convertView, R.id.txt_nodata);
            tv.setVisibility(View.VISIBLE);

        } else {
            SimpleDraweeView icon = ViewHolder.get(convertView, R.id.coupon_icon);
            icon.setImageURI(coupons.get(position).getWarespic());
            icon.setVisibility(View.VISIBLE);
            TextView tv = ViewHolder.get(convertView, R.id.txt_nodata);
            tv.setVisibility(View.GONE);

        }
        return convertView;
    }

    /**
     * Unlike remove, this does not call notifyDataSetChanged, so the list is not redrawn until
     * something else notifies it.
     */
    public void clear() {
        coupons.clear();
    }

    public void remove(Coupon coupon) {
        coupons.remove(coupon);
        notifyDataSetChanged();
    }

}
