/*
 * Fills one row of the list_coinrecord_item layout from a CoinRecordBean. numView and addtimeView
 * show the bean's num and addtime strings. statusView shows the r_no_buy string when the status
 * equals "0" and the r_buy string otherwise. The bean is not observed, so only setCoinrecord or
 * invalidateAll mark the row dirty. executeBindings then reads the bean once and sets all three
 * texts together. Instances come from the static inflate and bind methods, which check the root's
 * tag.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.R;

public class ListCoinrecordItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 record replaced, 0x2 full invalidation; the mask 0x3 tests either one. The initial
     * -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootView;
    private final android.widget.TextView statusView;
    private final android.widget.TextView numView;
    private final android.widget.TextView addtimeView;
    // variables
    private cn.synenor.rrwallet.modules.transaction.BuyRecord.CoinRecordBean mCoinrecord;

    public ListCoinrecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed fields: the bean is held as a plain reference. Changes made inside it after
        // setCoinrecord are not seen until the variable is set again or the binding is
        // invalidated.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then num, status and addtime at 1 to 3. The casts go by
        // index, so the slot order matters, not the order the fields are declared in.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.numView = (android.widget.TextView) bindings[1];
        this.numView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[2];
        this.statusView.setTag(null);
        this.addtimeView = (android.widget.TextView) bindings[3];
        this.addtimeView.setTag(null);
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
            // Returns true only for id 13. Any other id returns false, and a wrong value type for
            // 13 fails the cast.
            case 13 : // BR id of "coinrecord"
                setCoinrecord((cn.synenor.rrwallet.modules.transaction.BuyRecord.CoinRecordBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setCoinrecord(cn.synenor.rrwallet.modules.transaction.BuyRecord.CoinRecordBean Coinrecord) {
        // No registration is made for this variable. Bit 0x1 plus requestRebind is what schedules
        // the refresh.
        this.mCoinrecord = Coinrecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public cn.synenor.rrwallet.modules.transaction.BuyRecord.CoinRecordBean getCoinrecord() {
        return mCoinrecord;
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
        cn.synenor.rrwallet.modules.transaction.BuyRecord.CoinRecordBean coinrecord = mCoinrecord;
        java.lang.String coinrecordStatus = null;
        java.lang.String coinrecordNum = null;
        java.lang.String coinrecordAddtime = null;
        boolean coinrecordStatusEqualsStringValueO = false;
        java.lang.String coinrecordStatusText = null;

        // Every branch in this method depends only on the record, so both bits lead to the same
        // full recomputation.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all three strings null. num and addtime are then cleared,
                // and status shows the r_buy text because the equality test below stays false.
                if (coinrecord != null) {
                    // read coinrecord.status
                    coinrecordStatus = coinrecord.getStatus();
                    // read coinrecord.num
                    coinrecordNum = coinrecord.getNum();
                    // read coinrecord.addtime
                    coinrecordAddtime = coinrecord.getAddtime();
                }


                // Compares against String.valueOf(0), the string "0". A null status skips the call
                // and counts as not equal. Example: status "0" gives r_no_buy; status "1" or null
                // gives r_buy.
                if (coinrecordStatus != null) {
                    // read coinrecord.status.equals(String.valueOf(0))
                    coinrecordStatusEqualsStringValueO = coinrecordStatus.equals(String.valueOf(0));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(coinrecordStatusEqualsStringValueO) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Both texts are looked up through statusView's resources, so they follow that
                // view's context configuration.
                if (coinrecordStatusEqualsStringValueO) {

                        // read statusView.getResources().getString(R.string.r_no_buy)
                        coinrecordStatusText = statusView.getResources().getString(R.string.r_no_buy);
                } else {

                        // read statusView.getResources().getString(R.string.r_buy)
                        coinrecordStatusText = statusView.getResources().getString(R.string.r_buy);
                }
        }
        // All three texts are set together under one mask because the record is their only input.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.numView, coinrecordNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, coinrecordStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addtimeView, coinrecordAddtime);
        }
    }

    /**
     * The overloads without a DataBindingComponent pass DataBindingUtil's default one.
     */
    public static ListCoinrecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListCoinrecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListCoinrecordItemBinding)DataBindingUtil.<ListCoinrecordItemBinding>inflate(inflater, R.layout.list_coinrecord_item, root, attachToRoot, bindingComponent);
    }
    public static ListCoinrecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListCoinrecordItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_coinrecord_item, null, false), bindingComponent);
    }
    public static ListCoinrecordItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bind expects the root tag layout/list_coinrecord_item_0. Any other tag, including null,
     * throws a RuntimeException.
     */
    public static ListCoinrecordItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_coinrecord_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListCoinrecordItemBinding(bindingComponent, view);
    }
}
