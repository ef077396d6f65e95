/*
 * Lists transfer records built from a JSON reply, showing each record's date, amount to two
 * decimals, counterpart name and a state label. json2Object turns each raw item into a TransferR.
 * It converts "addtime" from seconds to milliseconds, uses "address" when "user" is empty, and
 * maps item status 0 to 2. On success it hides the refresh layout when the list is empty and shows
 * it again when the list has rows. Failure handling matches the Red list: clear on page 0, toast
 * "msg", and open login on status 2.
 */
package cn.synenor.rrwallet.adapters;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.entity.RecordBaseAdapter;
import cn.synenor.rrwallet.entity.TransferR;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.utils.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TransferRecordAdapter extends RecordBaseAdapter {
    private ArrayList<TransferR> transferRs = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    /**
     * Built once with the r_t_time pattern and the default locale, then shared by every row.
     */
    private SimpleDateFormat mSimpleDateFormat;

    @Override
    public int getCount() {
        return transferRs.size();
    }

    @Override
    public Object getItem(int i) {
        return transferRs.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it is not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The date format is created in the same branch as the inflater. Any code that resets
            // one must reset both, or format() below meets null.
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
                mSimpleDateFormat = new SimpleDateFormat(parent.getContext().getString(R.string.r_t_time), Locale.getDefault());
            }
            convertView = mLayoutInflater.inflate(R.layout.view_transfer_record_item, parent, false);
        }
        TextView time = ViewHolder.get(convertView, R.id.tr_time);
        TransferR transferR = transferRs.get(position);
        // The time is already in milliseconds, after the ×1000 in json2Object.
        time.setText(mSimpleDateFormat.format(new Date(transferR.getTime())));
        TextView num = ViewHolder.get(convertView, R.id.tr_num);
        Log.i("TAG", String.valueOf(transferR.getNum()));
        try {
            // The amount text is rounded half up to two places, so "3.145" becomes "3.15" and "2"
            // becomes "2.00". A null or non-numeric value throws, and the catch below then shows
            // the raw value unchanged.
            String s = new BigDecimal(transferR.getNum()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            num.setText(parent.getContext().getString(R.string.system_rrc, s));
        } catch (Exception e) {
            num.setText(parent.getContext().getString(R.string.system_rrc, transferR.getNum()));
        }

        TextView name = ViewHolder.get(convertView, R.id.tr_name);
        String nameStr = transferR.getName();
        // An empty or null name falls back to a fixed label.
        if (TextUtils.isEmpty(nameStr))
            name.setText("区块转帐");
        else
            name.setText(nameStr);
        TextView state = ViewHolder.get(convertView, R.id.tr_state);
        // Only 2 and 3 get their own labels. Every other value, including 1, shows r_t_1.
        switch (transferR.getIsPay()) {
            case 2:
                state.setText(parent.getContext().getString(R.string.r_t_2));
                break;
            case 3:
                state.setText(parent.getContext().getString(R.string.r_t_3));
                break;
            default:
                state.setText(parent.getContext().getString(R.string.r_t_1));
                break;

        }
        return convertView;
    }

    @Override
    public int json2Object(SwipeRefreshLayout swipeRefreshLayout, String t, int page) {
        JSONObject jsonObject = JSON.parseObject(t);
        int status = jsonObject.getIntValue("status");
        JSONArray jsonArray;
        if (status == 1) {
            jsonArray = jsonObject.getJSONArray("msg");
            if (page == 0)
                transferRs.clear();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                String num = object.getString("num");
                // "addtime" is in seconds, so 1,500 becomes 1,500,000 ms. A missing field gives 0,
                // which is the epoch.
                long time = object.getLongValue("addtime") * 1000;
                String name = object.getString("user");
                // The address stands in for an empty user name. It can still be empty, and getView
                // then shows the fixed label.
                if (TextUtils.isEmpty(name))
                    name = object.getString("address");

                // This per-item "status" is separate from the reply's top-level "status".
                int isPay = object.getIntValue("status");
                // Item status 0 is stored as 2 so that it shows the r_t_2 label.
                if (isPay == 0) {
                    isPay = 2;
                }
                TransferR transferR = new TransferR(num, time, isPay, name);
                transferRs.add(transferR);
            }
            // This check and the next one run only on success. They keep the refresh layout hidden
            // while the list is empty and visible once it has rows.
            if (transferRs.size() == 0 && swipeRefreshLayout.getVisibility() == View.VISIBLE) {
                swipeRefreshLayout.setVisibility(View.GONE);
            }

            if (transferRs.size() != 0 && swipeRefreshLayout.getVisibility() == View.GONE) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
        } else {
            // A failed first page empties the list. A failed later page keeps what was loaded.
            if (page == 0) {
                transferRs.clear();
                notifyDataSetChanged();
            }
            Toast.makeText(swipeRefreshLayout.getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            if (status == 2)
                JumpHelper.toLogin((Activity) swipeRefreshLayout.getContext());
        }
        return status;
    }
}
