/*
 * Binds a screen's layout to an UnBindCarSuccessViewModel: the reason EditText shows
 * viewModel.edReason and writes typed text back into it, the EditText is focusable only while
 * viewModel.showEdStr holds 1, and the button click calls viewModel.onClickGoHome. setViewModel,
 * onFieldChange and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and touches only the
 * views whose bits are set. The two observable fields are registered as local fields 0 (showEdStr)
 * and 1 (edReason), and onFieldChange uses those same ids to route their change notices.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.generated.callback.OnClickListener;
import com.lorrirex.dfi.ui.bindcar.viewmodel.UnBindCarSuccessViewModel;
import com.lorrirex.dfi.widget.TitleBar;

/**
 * Implements OnClickListener.Listener so that mCallback3, created with source id 1, forwards
 * button clicks to _internalCallbackOnClick.
 */
public class ActivityUnbindSuccessBindingImpl extends ActivityUnbindSuccessBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id get fixed slots 3 to 5 in the array that mapBindings fills. Slots
        // 0 to 2 hold the root LinearLayout, the reason EditText and the button, which the
        // constructor takes out by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.v_progress, 4);
        sViewsWithIds.put(R.id.reasonList, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    // listeners
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener edittextReasonandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the EditText's current text into viewModel.edReason. If the view model or its
        // edReason field is null, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.edReason.get()
            //         is viewModel.edReason.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edittextReason);
            // localize variables for thread safety
            // viewModel
            UnBindCarSuccessViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.edReason != null
            boolean viewModelEdReasonJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEdReasonJavaLangObjectNull = (viewModel.edReason) != (null);
                if (viewModelEdReasonJavaLangObjectNull) {




                    // Setting the field notifies its observers, and this binding is one of them
                    // through local field 1. So onChangeViewModelEdReason sets bit 0x2 and a
                    // rebind follows.
                    viewModel.edReason.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    // default constructor
    public ActivityUnbindSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 6-slot array with the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUnbindSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable registrations, ids 0 and 1, that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (RecyclerView) bindings[5]
            , (TitleBar) bindings[3]
            , (View) bindings[4]
            );

        // Clears the tags that mapBindings used to locate these bound views.
        this.edittextReason.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Runs after every field and listener is assigned, so the first executeBindings can attach
        // listeners and read both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value. 0x8 lies
                // inside both masks 0xd and 0xe, so a full invalidation re-reads both fields and
                // also reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable is not handled here. A value
        // of the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((UnBindCarSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls inside both masks 0xd and 0xe, so the next pass re-reads showEdStr and
     * edReason from the new model and re-registers them. The EditText listener and click listener
     * are not re-attached, because they sit under bit 0x8.
     */
    public void setViewModel(@Nullable UnBindCarSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; unknown ids cause
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEdStr((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelEdReason((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEdStr(ObservableField<java.lang.Integer> ViewModelShowEdStr, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports from set. Any other id
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEdReason(ObservableField<java.lang.String> ViewModelEdReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so changes that arrive during the pass set
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEdReasonGet = null;
        UnBindCarSuccessViewModel viewModel = mViewModel;
        java.lang.Integer viewModelShowEdStrGet = null;
        boolean androidDatabindingViewDataBindingSafeUnbox1 = false;
        ObservableField<java.lang.String> viewModelEdReason = null;
        ObservableField<java.lang.Integer> viewModelShowEdStr = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers showEdStr (0x1), viewModel (0x4) and full invalidation (0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showEdStr
                            viewModelShowEdStr = viewModel.showEdStr;
                        }
                        // Points registration 0 at the current field object, or drops it when the
                        // field or model is null.
                        updateRegistration(0, viewModelShowEdStr);


                        // safeUnbox turns a null value into 0, so a null model, field or value
                        // makes the EditText not focusable.
                        if (viewModelShowEdStr != null) {
                            // read viewModel.showEdStr.get()
                            viewModelShowEdStrGet = viewModelShowEdStr.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.showEdStr.get()) == 1
                        androidDatabindingViewDataBindingSafeUnbox1 = ViewDataBinding.safeUnbox(viewModelShowEdStrGet) == 1;
                    if((dirtyFlags & 0xdL) != 0) {
                        if(androidDatabindingViewDataBindingSafeUnbox1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }

                // 0xe covers edReason (0x2), viewModel (0x4) and full invalidation (0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.edReason
                            viewModelEdReason = viewModel.edReason;
                        }
                        // Tracks the current edReason object under id 1, so set calls on it reach
                        // onFieldChange.
                        updateRegistration(1, viewModelEdReason);


                        if (viewModelEdReason != null) {
                            // read viewModel.edReason.get()
                            viewModelEdReasonGet = viewModelEdReason.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null field leaves viewModelEdReasonGet null, and that null is what gets passed in
            // here.
            TextViewBindingAdapter.setText(this.edittextReason, viewModelEdReasonGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.edittextReason.setFocusable(androidDatabindingViewDataBindingSafeUnbox1);
        }
        // Only full invalidation sets 0x8, so the text watcher and click listener are attached at
        // construction and on invalidateAll, not on each field change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-change inverse listener is supplied; the other three watcher slots
            // stay null.
            TextViewBindingAdapter.setTextWatcher(this.edittextReason, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextReasonandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback3);
        }
    }
    /**
     * sourceId is not checked; mCallback3 is the only callback here. mViewModel is read at click
     * time, and a click with no model set is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        UnBindCarSuccessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickGoHome();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showEdStr
        flag 1 (0x2L): viewModel.edReason
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showEdStr.get() == 1 is false
        flag 5 (0x20L): viewModel.showEdStr.get() == 1 is true
    flag mapping end*/
}
