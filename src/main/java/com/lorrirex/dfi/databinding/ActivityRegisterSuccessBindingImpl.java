/*
 * Concrete register-success binding that wires taps on two text views to RegisterSuccessViewModel
 * actions. The constructor maps the inflated views into a slot array, keeps two click listeners
 * tagged with source ids 1 and 2, and calls invalidateAll. The bits in mDirtyFlags record what
 * changed: 0x1 for a new view model and 0x2 for a full invalidation. executeBindings consumes them
 * under the instance lock. When a click arrives, _internalCallbackOnClick receives the listener's
 * source id and calls the matching view-model method.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.generated.callback.OnClickListener;

public class ActivityRegisterSuccessBindingImpl extends ActivityRegisterSuccessBinding implements com.lorrirex.dfi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expressions get fixed slots: title_bar is 3 and progress is
        // 4. Slots 0 to 2 hold the root and the two clickable text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    // views
    @NonNull
    private final com.lorrirex.dfi.widget.CustomTextView mboundView1;
    @NonNull
    private final com.lorrirex.dfi.widget.CustomTextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public ActivityRegisterSuccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 is one more than the highest index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this layout observes no observable fields, so onFieldChange
        // never has a case to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lorrirex.dfi.widget.TitleBar) bindings[3]
            );
        // Clears the tag that mapBindings used to find this view, leaving the tag free.
        this.activityPswReset.setTag(null);
        this.mboundView1 = (com.lorrirex.dfi.widget.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.lorrirex.dfi.widget.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2 so the first executeBindings attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 alone already
                // makes executeBindings do all its work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from setViewModel or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the same id notifyPropertyChanged uses for the view model, is
        // accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrirex.dfi.ui.login.viewmodel.RegisterSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrirex.dfi.ui.login.viewmodel.RegisterSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in under the lock so a concurrent invalidateAll or executeBindings does not
            // lose the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock; a change arriving after this
            // point sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrirex.dfi.ui.login.viewmodel.RegisterSuccessViewModel viewModel = mViewModel;
        // Listeners are attached only on a full invalidation. A view-model change alone (0x1)
        // passes through without touching the views, because the callbacks look up mViewModel when
        // the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorrirex.dfi.ui.login.viewmodel.RegisterSuccessViewModel viewModel = mViewModel;



        // A click on mboundView1 arrives as 1 and a click on mboundView2 as 2. The view model is
        // read once into a local, so the null check and the call use the same reference; with no
        // view model set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.binCarInstructions()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.binCarInstructions();
                }
                break;
            }
            case 2: {
                // viewModel.gotoMainActivity()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoMainActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
