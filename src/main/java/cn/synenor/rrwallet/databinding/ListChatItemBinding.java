/*
 * Binds the list_chat_item layout to typed view fields for one chat row. It declares no data
 * variables, so it never writes anything into the views. The constructor maps the inflated tree
 * into an array of views indexed as in sViewsWithIds, assigns each field from its slot, then marks
 * the binding dirty. executeBindings only clears that mark. The static inflate overloads either
 * call DataBindingUtil.inflate or inflate the layout themselves and hand the root to bind, which
 * rejects a root whose tag does not name this layout.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;

public class ListChatItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings fills; slot 0
     * holds the root, so the ids here take slots 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circle_mobi_list, 1);
        sViewsWithIds.put(R.id.view_mobi_unread, 2);
        sViewsWithIds.put(R.id.txt_mobi_list_name, 3);
        sViewsWithIds.put(R.id.txt_mobi_list_date, 4);
        sViewsWithIds.put(R.id.txt_mobi_list_message, 5);
        sViewsWithIds.put(R.id.view_mobi_list_divider, 6);
    }
    /**
     * Bit set of pending work. The initial -1 is replaced by 0x1 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView circleMobiList;
    public final android.widget.LinearLayout contentView;
    public final android.widget.TextView txtMobiListDate;
    public final android.widget.TextView txtMobiListMessage;
    public final android.widget.TextView txtMobiListName;
    public final android.view.View viewMobiListDivider;
    public final android.view.View viewMobiUnread;

    public ListChatItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count, the root plus the six listed ids. Each field below casts its slot
        // to the widget type the layout has at that position.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.circleMobiList = (android.widget.ImageView) bindings[1];
        this.contentView = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root after mapping; setRootTag below then associates this
        // binding with the root view.
        this.contentView.setTag(null);
        this.txtMobiListDate = (android.widget.TextView) bindings[4];
        this.txtMobiListMessage = (android.widget.TextView) bindings[5];
        this.txtMobiListName = (android.widget.TextView) bindings[3];
        this.viewMobiListDivider = (android.view.View) bindings[6];
        this.viewMobiUnread = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because the layout has no variables. Setting it keeps
                // hasPendingBindings true until the scheduled rebind runs executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, telling the caller that this layout has no variable to receive
     * the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to do
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field change can arrive that needs
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock. With no expressions to evaluate, that is
        // the whole rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The overloads without a DataBindingComponent pass DataBindingUtil's default one.
     */
    public static ListChatItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListChatItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListChatItemBinding)DataBindingUtil.<ListChatItemBinding>inflate(inflater, R.layout.list_chat_item, root, attachToRoot, bindingComponent);
    }
    public static ListChatItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListChatItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.list_chat_item, null, false), bindingComponent);
    }
    public static ListChatItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListChatItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // bind expects the root tag layout/list_chat_item_0. Any other tag, including null, throws
        // a RuntimeException instead of building a binding over the wrong views.
        if (!"layout/list_chat_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListChatItemBinding(bindingComponent, view);
    }
}
