/*
 * Implements the fingerprint dialog binding. Its only expression is a click handler on the inner
 * LinearLayout that calls viewModel.onclickCancle. Bit 0x2 marks full invalidation and is the only
 * bit executeBindings acts on, attaching the click listener. setViewModel sets bit 0x1 and
 * requests a rebind, but that pass changes no view. The click callback reads mViewModel at click
 * time, so a newly set model takes effect on the next click without any view update.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.generated.callback.OnClickListener;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.fingerprint.FingerprintIdentifyDialog;

/**
 * The listener interface lets mCallback10, created with source id 1, forward clicks to
 * _internalCallbackOnClick.
 */
public class DialogFingerprintIdentifyBindingImpl extends DialogFingerprintIdentifyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // textview_title takes slot 2; slots 0 and 1 are the two LinearLayouts picked out by index
        // in the constructor.
        sViewsWithIds.put(R.id.textview_title, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback10;


    // default constructor
    public DialogFingerprintIdentifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFingerprintIdentifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[2]
            );

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches the click listener to mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also returns true for the all-ones starting value, before the constructor has called
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a value that is not a FingerprintIdentifyDialog fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((FingerprintIdentifyDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FingerprintIdentifyDialog ViewModel) {
        // Bit 0x1 is not tested by executeBindings. The rebind requested here only clears flags,
        // and the click listener is left in place.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        FingerprintIdentifyDialog viewModel = mViewModel;
        // Only full invalidation attaches the listener, so it is set once and not replaced when
        // the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback10);
        }
    }
    /**
     * sourceId is not checked; mCallback10 is the only callback. A click while no model is set
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        FingerprintIdentifyDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onclickCancle()



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onclickCancle();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
