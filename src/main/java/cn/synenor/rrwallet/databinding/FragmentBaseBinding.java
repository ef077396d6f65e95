/*
 * Binds the fragment_base layout to typed view fields, with no data variables: a title bar with
 * left and right buttons, title texts and a content area. The static id table gives each child
 * view id a slot in the array that mapBindings fills, and the constructor casts each slot into its
 * field. The dirty-flag methods only carry the binding lifecycle, and executeBindings clears the
 * flag without touching any view.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;

public class FragmentBaseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root, which is
     * located through its tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnTitleLeft;
    public final RelativeLayout container;
    public final FrameLayout frameTitleBar;
    public final ImageButton ibtnTitleLeft;
    public final ImageButton ibtnTitleRight;
    public final ImageButton ibtnTitleRight2;
    public final LinearLayout llRoot;
    /**
     * Starts with every bit set so the binding counts as pending before the constructor finishes;
     * invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    public final View read;
    public final RelativeLayout rlContentPart;
    public final TextView txtTitle;
    public final TextView txtTitleLeft;
    public final TextView txtTitleRight;

    public FragmentBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 plus the eleven ids registered in sViewsWithIds at 1 to 11,
        // so each cast below depends on its slot holding the view type the layout declares.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnTitleLeft = (Button) bindings[3];
        this.container = (RelativeLayout) bindings[11];
        this.frameTitleBar = (FrameLayout) bindings[1];
        this.ibtnTitleLeft = (ImageButton) bindings[2];
        this.ibtnTitleRight = (ImageButton) bindings[8];
        this.ibtnTitleRight2 = (ImageButton) bindings[7];
        this.llRoot = (LinearLayout) bindings[0];
        // The root is the only view cleared here; the other views are found by id, not by a
        // binding tag.
        this.llRoot.setTag(null);
        this.read = (View) bindings[5];
        this.rlContentPart = (RelativeLayout) bindings[10];
        this.txtTitle = (TextView) bindings[6];
        this.txtTitleLeft = (TextView) bindings[4];
        this.txtTitleRight = (TextView) bindings[9];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass through
        // executeBindings runs before the view is drawn.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is pushed into views; the pass only consumes the flag, so hasPendingBindings returns
     * false afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil checks the root tag and builds the binding; the cast assumes fragment_base
     * resolves to this class.
     */
    public static FragmentBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_base, root, attachToRoot, bindingComponent);
    }

    public static FragmentBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and unattached, then goes through bind so the same tag check
     * applies.
     */
    public static FragmentBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_base, null, false), bindingComponent);
    }

    public static FragmentBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/fragment_base_0"; any other tag, including null, throws a
     * RuntimeException whose message carries the tag.
     */
    public static FragmentBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_base_0".equals(view.getTag())) {
            return new FragmentBaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Filled once at class load, before any constructor reads it through mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.frame_title_bar, 1);
        sViewsWithIds.put(R.id.ibtn_title_left, 2);
        sViewsWithIds.put(R.id.btn_title_left, 3);
        sViewsWithIds.put(R.id.txt_title_left, 4);
        sViewsWithIds.put(R.id.read, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.ibtn_title_right2, 7);
        sViewsWithIds.put(R.id.ibtn_title_right, 8);
        sViewsWithIds.put(R.id.txt_title_right, 9);
        sViewsWithIds.put(R.id.rl_content_part, 10);
        sViewsWithIds.put(R.id.container, 11);
    }
}
