/*
 * Lists push messages, showing each one's title and description, loaded from a JSON reply.
 * json2Object parses msg into Message objects, with page 0 replacing the contents and later pages
 * appending, then shows or hides the SwipeRefreshLayout by whether any message is held. Status 2
 * sends the user to login. getView binds one Message per view_push_item row.
 */
package cn.synenor.rrwallet.adapters;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.Message;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.utils.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class MessageAdapter extends RecordBaseAdapter {

    /**
     * Holds Message objects despite its name.
     */
    private ArrayList<Message> coupons = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int json2Object(SwipeRefreshLayout swipeRefreshLayout, String json, int page) {
        JSONObject jsonObject = JSON.parseObject(json);
        int status = jsonObject.getIntValue("status");
        // Status 1 carries messages in msg, status 2 means a login is needed, and any other value
        // is handled as an error.
        switch (status) {
            case 1:
                if (page == 0) {
                    coupons.clear();
                }
                coupons.addAll(JSON.parseArray(jsonObject.getString("msg"), Message.class));

                notifyDataSetChanged();
                // The layout is hidden whenever the list is empty after appending, whatever the
                // page number.
                if (coupons.size() == 0 && swipeRefreshLayout.getVisibility() == TextView.VISIBLE) {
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
                // No break follows, so status 2 also runs default; unlike CouponAdapter, default
                // here shows no toast.
                JumpHelper.toLogin(((Activity) swipeRefreshLayout.getContext()));
            default:
                // An error on a later page keeps the messages already loaded.
                if (page == 0) {
                    coupons.clear();
                    notifyDataSetChanged();
                }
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
            convertView = mLayoutInflater.inflate(R.layout.view_push_item, parent, false);
        }
        Message message = coupons.get(position);
        TextView pushTitle = ViewHolder.get(convertView, R.id.push_title);
        TextView pushDesc = ViewHolder.get(convertView, R.id.push_desc);
        pushTitle.setText(message.getTitle());
        pushDesc.setText(message.getDescription());
        return convertView;
    }

}
