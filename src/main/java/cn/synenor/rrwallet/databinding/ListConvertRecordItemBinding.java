/*
 * Fills one row of the list_convert_record_item layout from a ConvertRecordResultBean. photoView
 * gets the photo through BindingUtils.loadImage along with the logo drawable. nameView and
 * priceView show the name and price strings. dateView gets addtime through
 * BindingUtils.convertDate. The bean is held unobserved: setResult or invalidateAll set a dirty
 * bit and request a rebind, and executeBindings then reads all four values and updates all four
 * views in one pass. The static inflate and bind methods create instances after checking the
 * root's tag.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;

public class ListConvertRecordItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 result replaced, 0x2 full invalidation; executeBindings tests both with the mask
     * 0x3. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootView;
    private final android.widget.TextView priceView;
    private final android.widget.TextView dateView;
    private final android.widget.ImageView photoView;
    private final android.widget.TextView nameView;
    // variables
    private cn.synenor.rrwallet.modules.transaction.convertrecord.ConvertRecordResultBean mResult;

    public ListConvertRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed fields: edits made inside the bean after setResult show only after another
        // setResult or invalidateAll.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, photo at 1, name at 2, price at 3, date at 4. The casts go by
        // these indexes, not by the order the fields are declared in.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[4];
        this.dateView.setTag(null);
        this.photoView = (android.widget.ImageView) bindings[1];
        this.photoView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Returns true only for id 55. Any other id returns false, and a wrong value type for
            // 55 fails the cast.
            case 55 : // BR id of "result"
                setResult((cn.synenor.rrwallet.modules.transaction.convertrecord.ConvertRecordResultBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setResult(cn.synenor.rrwallet.modules.transaction.convertrecord.ConvertRecordResultBean Result) {
        // The bean is stored without registration. Bit 0x1 and requestRebind schedule the next
        // executeBindings.
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.transaction.convertrecord.ConvertRecordResultBean getResult() {
        return mResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultAddtime = null;
        cn.synenor.rrwallet.modules.transaction.convertrecord.ConvertRecordResultBean result = mResult;
        java.lang.String resultPrice = null;
        java.lang.String resultPhoto = null;
        java.lang.String resultName = null;

        // The result is the only input, so either bit means every value is re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null result leaves all four values null, and they are still passed to the
                // views below. A row whose result is cleared therefore does not keep its earlier
                // values.
                if (result != null) {
                    // read result.addtime
                    resultAddtime = result.getAddtime();
                    // read result.price
                    resultPrice = result.getPrice();
                    // read result.photo
                    resultPhoto = result.getPhoto();
                    // read result.name
                    resultName = result.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both logo drawables are resolved through photoView's resources on each pass; the
            // photo string, which may be null, goes to loadImage together with them.
            cn.synenor.rrwallet.util.BindingUtils.loadImage(this.photoView, resultPhoto, getDrawableFromResource(this.photoView, R.drawable.logo), getDrawableFromResource(this.photoView, R.drawable.logo), true);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, resultName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, resultPrice);
            // The raw addtime string goes to BindingUtils.convertDate, which is what sets
            // dateView's content.
            cn.synenor.rrwallet.util.BindingUtils.convertDate(this.dateView, resultAddtime);
        }
    }

    /**
     * The overloads without a DataBindingComponent pass DataBindingUtil's default one.
     */
    public static ListConvertRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListConvertRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListConvertRecordItemBinding)DataBindingUtil.<ListConvertRecordItemBinding>inflate(inflater, R.layout.list_convert_record_item, root, attachToRoot, bindingComponent);
    }
    public static ListConvertRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListConvertRecordItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_convert_record_item, null, false), bindingComponent);
    }
    public static ListConvertRecordItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListConvertRecordItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // bind expects the root tag layout/list_convert_record_item_0. Any other tag, including
        // null, throws a RuntimeException.
        if (!"layout/list_convert_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListConvertRecordItemBinding(bindingComponent, view);
    }
}
