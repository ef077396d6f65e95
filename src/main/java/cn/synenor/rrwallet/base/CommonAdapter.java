/*
 * A generic RecyclerView adapter that binds each list item to a row through data binding. It keeps
 * a reference to the caller's list rather than a copy, and setData swaps that list and redraws
 * every row. When listeners are set, all rows share the same ones, and a listener finds its item
 * by reading the Integer position tag on the clicked view.
 */
package cn.synenor.rrwallet.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter for data-bound rows: each row inflates layoutId and gets its item under
 * the binding variable variableId. The row's root view carries the item's position as its tag,
 * and the click listeners set here are set on it.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.BindingHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<T> mData;
    private final int mLayoutId;
    private final int mVariableId;
    private View.OnClickListener mOnClickListener;
    private View.OnLongClickListener mOnLongClickListener;

    public CommonAdapter(List<T> data, int layoutId, int variableId) {
        mData = data;
        mLayoutId = layoutId;
        mVariableId = variableId;
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // executePendingBindings applies the new item now instead of on the next frame, so a
        // recycled row does not show the previous item while scrolling.
        holder.binding.setVariable(mVariableId, mData.get(position));
        holder.binding.executePendingBindings();
        View root = holder.binding.getRoot();
        // The tag is the position as an Integer at bind time, and it goes stale if items move
        // without the row being bound again.
        root.setTag(position);
        // Listeners only reach rows bound after they are set, and a null listener leaves any
        // earlier one in place on a recycled row.
        if (mOnClickListener != null) {
            root.setOnClickListener(mOnClickListener);
        }
        if (mOnLongClickListener != null) {
            root.setOnLongClickListener(mOnLongClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can set the variable without looking the binding up again.
         */
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
