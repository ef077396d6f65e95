/*
 * Keeps two EditTexts in fragment_feedback in step with a FeedbackViewModel held in mData, in both
 * directions. setData registers the model as observed slot 0 and sets dirty bit 0x1. Later
 * property events arrive through onFieldChange and onChangeData, which set 0x2 for comments, 0x4
 * for phone, or 0x1 for all. executeBindings snapshots and clears the bits, reads only the
 * properties whose masks match, and pushes them into the views; on the first pass after
 * invalidateAll it also attaches the text watchers. User edits flow back through the two
 * InverseBindingListener fields, which call the model setters.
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

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.modules.usercenter.feedback.FeedbackViewModel;

/**
 * Binding of fragment_feedback: the feedback text and the contact phone are two-way bound to
 * data.comments and data.phone. The commit button is wired by the fragment.
 */
public class FragmentFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The commit button is found by its id rather than by a binding tag, so it takes slot 3,
        // after the three tagged views at 0 to 2.
        sViewsWithIds.put(R.id.btn_commit, 3);
    }
    // views
    public final Button btnCommit;
    public final EditText editFeedback;
    private final LinearLayout mboundView0;
    /**
     * Tagged EditText at index 2, bound to data.phone and reachable only inside this binding.
     */
    private final EditText mboundView2;
    // variables
    private FeedbackViewModel mData;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener editFeedbackandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.comments
            //         is data.setComments((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editFeedback);
            // localize variables for thread safety
            // data
            FeedbackViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            // When no model is set, the text read from the view is dropped and not stored
            // anywhere.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setComments(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.phone
            //         is data.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // data
            FeedbackViewModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            // Same null guard as the comments listener: with no model, an edit to the phone field
            // is not kept.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, the one setData registers the model in.
        super(bindingComponent, root, 1);
        // Four slots: the root, the feedback EditText and the phone EditText by tag, and the
        // commit button by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCommit = (Button) bindings[3];
        this.editFeedback = (EditText) bindings[1];
        this.editFeedback.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, yet the masks 0xb, 0xd and 0x8 each include it. A pass after
            // this call therefore re-reads both properties, sets both texts and attaches the
            // watchers.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 23 is the data variable. Any other id falls through to false, telling the caller
            // it was not accepted.
            case 23:
                setData((FeedbackViewModel) variable);
                return true;
        }
        return false;
    }

    public void setData(FeedbackViewModel Data) {
        // Observing the new model in slot 0 routes its property changes into onFieldChange.
        // Passing null drops the observation, so a later change on an old model no longer marks
        // this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 23 so that listeners on this binding itself learn that data was
        // replaced.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public FeedbackViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, holding the model from setData.
        switch (localFieldId) {
            case 0:
                return onChangeData((FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(FeedbackViewModel Data, int fieldId) {
        // Field 14 is data.comments and sets 0x2, and field 47 is data.phone and sets 0x4. Field 0
        // means every property changed and sets 0x1, which makes the next pass re-read both.
        switch (fieldId) {
            case 14: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 47: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataComments = null;
        // Copying mData into a local keeps one model for the whole pass, even if setData runs
        // meanwhile.
        FeedbackViewModel data = mData;
        java.lang.String dataPhone = null;

        // Bits are 0x1 data, 0x2 comments, 0x4 phone and 0x8 first pass. 0xb = 0x8|0x2|0x1 selects
        // comments and 0xd = 0x8|0x4|0x1 selects phone. For example, a phone change sets 0x4: 0x4
        // & 0xb is 0, so the comments text is left alone, while 0x4 & 0xd is nonzero, so the phone
        // text is set again.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    // A null model leaves the value null, so the setText step below blanks the
                    // field.
                    if (data != null) {
                        // read data.comments
                        dataComments = data.getComments();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.phone
                        dataPhone = data.getPhone();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.editFeedback, dataComments);
        }
        // Watchers are attached only on a pass that includes bit 0x8. They are therefore not added
        // again when only the model or one property changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.editFeedback, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editFeedbackandroidTextAttrChanged);
            // Each watcher runs its InverseBindingListener after the text changes, which pushes
            // the edit into the model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, dataPhone);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFeedbackBinding>inflate(inflater, R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
    }
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives a detached tree that bind() then validates and wraps.
        return bind(inflater.inflate(R.layout.fragment_feedback, null, false), bindingComponent);
    }
    public static FragmentFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the tag layout/fragment_feedback_0, including one with no tag, makes
        // construction fail with a RuntimeException.
        if (!"layout/fragment_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFeedbackBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.comments
        flag 2 (0x4L): data.phone
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
