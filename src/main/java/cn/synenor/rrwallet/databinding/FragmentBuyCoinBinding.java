/*
 * Binds the fragment_buy_coin layout to a TransactionViewModel in both directions: a unit-price
 * label, a coin-count EditText, a price field and a buy button whose enabled state follows the
 * coin count. setViewmodel registers the model as observed local field 0, so its property changes
 * return through onFieldChange and onChangeViewmodel, which set dirty bits that let
 * executeBindings refresh only the views affected. User edits travel the other way through two
 * InverseBindingListeners that write the coin count and the price back into the model. Every read
 * or write of mDirtyFlags is done while synchronized on the binding.
 */
package cn.synenor.rrwallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.transaction.TransactionViewModel;
import cn.synenor.rrwallet.util.BindingUtils;

import java.math.BigDecimal;

public class FragmentBuyCoinBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnBuycoin;
    /**
     * Bits as used below: 1 for a new model or all properties changed, 2 unit price, 4 coin count,
     * 8 price, 16 full invalidation; bits 32 to 256 are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final EditText mboundView2;
    /**
     * Runs when the coin-count EditText changes; its text goes to setNumOfCoin only when a model
     * is set, otherwise the edit is not stored anywhere.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String numOfCoin = TextViewBindingAdapter.getTextString(FragmentBuyCoinBinding.this.mboundView2);
            TransactionViewModel viewmodel = FragmentBuyCoinBinding.this.mViewmodel;
            boolean viewmodelJavaLangObjectNull = false;
            if (viewmodel != null) {
                viewmodelJavaLangObjectNull = true;
            }
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setNumOfCoin(numOfCoin);
            }
        }
    };
    /**
     * Same path for the price view: BindingUtils.getStringFormat turns its text into a BigDecimal
     * that is passed to setPrice when a model is present.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            BigDecimal price = BindingUtils.getStringFormat(FragmentBuyCoinBinding.this.mboundView3);
            TransactionViewModel viewmodel = FragmentBuyCoinBinding.this.mViewmodel;
            boolean viewmodelJavaLangObjectNull = false;
            if (viewmodel != null) {
                viewmodelJavaLangObjectNull = true;
            }
            if (viewmodelJavaLangObjectNull) {
                viewmodel.setPrice(price);
            }
        }
    };
    private final TextView mboundView3;
    private TransactionViewModel mViewmodel;
    public final TextView txtBalance;

    public FragmentBuyCoinBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, index 0, which setViewmodel uses for the model.
        super(bindingComponent, root, 1);
        // Six slots: the root at 0, the four bound views at 1 to 4 found by their binding tags,
        // and txtBalance at 5 found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBuycoin = (Button) bindings[4];
        this.btnBuycoin.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // txtBalance keeps its tag and is never written by executeBindings.
        this.txtBalance = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough, because every mask tested in executeBindings contains 16, so
            // a full invalidation refreshes all views and reattaches the text watchers.
            this.mDirtyFlags = 16;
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

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 71 is handled; the value is cast to TransactionViewModel, so any other
        // type under that id throws ClassCastException.
        if (71 != variableId) {
            return false;
        }
        setViewmodel((TransactionViewModel) variable);
        return true;
    }

    public void setViewmodel(TransactionViewModel Viewmodel) {
        // Moves the observer from the previous model to this one, so later property changes reach
        // onFieldChange with local id 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        // Bit 1 sits in masks 19, 21 and 25, so the next pass re-reads unit price, coin count and
        // price from the new model.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public TransactionViewModel getViewmodel() {
        return this.mViewmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodel((TransactionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewmodel(TransactionViewModel viewmodel, int fieldId) {
        // Field id 0 stands for a change of all properties and sets bit 1; ids 39, 50 and 65 set
        // bits 4, 8 and 2, which select coin count, price and unit price in executeBindings.
        // Returning true asks for a rebind, while an unknown id returns false and nothing is
        // redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 65) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change arriving during the rest of
        // the pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BigDecimal viewmodelUnitPrice = null;
        String viewmodelNumOfCoinWithoutZeros = null;
        BigDecimal viewmodelPrice = null;
        int viewmodelNumOfCoinWithoutZerosLength = 0;
        boolean viewmodelNumOfCoinEmpty = false;
        boolean buyEnabled = false;
        TransactionViewModel viewmodel = this.mViewmodel;
        boolean viewmodelNumOfCoinWithoutZerosEmpty = false;
        String viewmodelNumOfCoin = null;
        String unitPriceText = null;
        int viewmodelNumOfCoinLength = 0;
        if ((31 & dirtyFlags) != 0) {
            // Mask 19 (16|2|1): the label is formatted with R.string.buy_unit_price_value even
            // when no model is set, in which case the argument is null.
            if ((19 & dirtyFlags) != 0) {
                if (viewmodel != null) {
                    viewmodelUnitPrice = viewmodel.getUnitPrice();
                }
                unitPriceText = this.mboundView1.getResources().getString(R.string.buy_unit_price_value, viewmodelUnitPrice);
            }
            // Mask 25 (16|8|1) covers a price change.
            if ((25 & dirtyFlags) != 0 && viewmodel != null) {
                viewmodelPrice = viewmodel.getPrice();
            }
            // Mask 21 (16|4|1): the zeros are stripped to test whether the count holds only zeros;
            // "000" becomes "" and sets local bit 256, while "10" becomes "1" and sets bit 128.
            if ((21 & dirtyFlags) != 0) {
                if (viewmodel != null) {
                    viewmodelNumOfCoin = viewmodel.getNumOfCoin();
                }
                if (viewmodelNumOfCoin != null) {
                    viewmodelNumOfCoinWithoutZeros = viewmodelNumOfCoin.replace(String.valueOf(0), "");
                }
                if (viewmodelNumOfCoinWithoutZeros != null) {
                    viewmodelNumOfCoinWithoutZerosLength = viewmodelNumOfCoinWithoutZeros.length();
                }
                viewmodelNumOfCoinWithoutZerosEmpty = viewmodelNumOfCoinWithoutZerosLength == 0;
                if ((21 & dirtyFlags) != 0) {
                    if (viewmodelNumOfCoinWithoutZerosEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            }
        }
        // The raw length is taken only when the stripped text was not empty; for "10" it is 2, so
        // the count is not empty.
        if ((128 & dirtyFlags) != 0) {
            if (viewmodelNumOfCoin != null) {
                viewmodelNumOfCoinLength = viewmodelNumOfCoin.length();
            }
            viewmodelNumOfCoinEmpty = viewmodelNumOfCoinLength == 0;
        }
        if ((21 & dirtyFlags) != 0) {
            boolean numOfCoinMissing;
            // A null, empty or all-zero count counts as missing and disables the buy button, while
            // "10" enables it; bits 64 and 32 only record which branch was taken.
            if (viewmodelNumOfCoinWithoutZerosEmpty) {
                numOfCoinMissing = true;
            } else {
                numOfCoinMissing = viewmodelNumOfCoinEmpty;
            }
            if ((21 & dirtyFlags) != 0) {
                if (numOfCoinMissing) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            buyEnabled = !numOfCoinMissing;
        }
        if ((21 & dirtyFlags) != 0) {
            this.btnBuycoin.setEnabled(buyEnabled);
            TextViewBindingAdapter.setText(this.mboundView2, viewmodelNumOfCoin);
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, unitPriceText);
        }
        // Only invalidateAll sets bit 16, so the watchers feeding both InverseBindingListeners are
        // attached on the first pass and after full invalidations, not on each model change.
        if ((16 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 25) != 0) {
            // BindingUtils.setBigDecimal receives null when no model is set.
            BindingUtils.setBigDecimal(this.mboundView3, viewmodelPrice);
        }
    }

    public static FragmentBuyCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBuyCoinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentBuyCoinBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_buy_coin, root, attachToRoot, bindingComponent);
    }

    public static FragmentBuyCoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBuyCoinBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_buy_coin, null, false), bindingComponent);
    }

    public static FragmentBuyCoinBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBuyCoinBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/fragment_buy_coin_0"; any other tag, null included,
        // throws a RuntimeException naming the tag.
        if ("layout/fragment_buy_coin_0".equals(view.getTag())) {
            return new FragmentBuyCoinBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only txtBalance needs an id entry; the views bound to the model are located through
        // their binding tags.
        sparseIntArray.put(R.id.txt_balance, 5);
    }
}
