/*
 * Concrete show-VIN binding. It shows the view model's vin_code text in a text view and sends taps
 * on an image and a second text view to ShowVinViewModel. Three dirty bits drive executeBindings:
 * 0x1 when vin_code reports a change, 0x2 when a new view model is set, and 0x4 for full
 * invalidation. vin_code is observed through local field slot 0. executeBindings registers the
 * current field there, the base class calls onFieldChange when it fires, and that sets 0x1 so the
 * next pass reads the text again.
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
import com.lorrirex.dfi.ui.bindcar.viewmodel.ShowVinViewModel;

public class ActivityShowVinBindingImpl extends ActivityShowVinBinding implements com.lorrirex.dfi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 4);
        sViewsWithIds.put(R.id.progress, 5);
        // Views that only have ids get slots 4 to 6. Slots 0 to 3 hold the root, the image, the
        // VIN text view and the second clickable text view.
        sViewsWithIds.put(R.id.tv_tips, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.lorrirex.dfi.widget.CustomTextView mboundView2;
    @NonNull
    private final com.lorrirex.dfi.widget.CustomTextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback37;

    public ActivityShowVinBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 is one more than the highest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShowVinBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing viewModel.vin_code.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.lorrirex.dfi.widget.TitleBar) bindings[4]
            , (com.lorrirex.dfi.widget.CustomTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.lorrirex.dfi.widget.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lorrirex.dfi.widget.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 2);
        mCallback37 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 also falls inside the 0x7 mask, so a full invalidation rebinds both the text
                // and the listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShowVinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShowVinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x2 makes the next pass read vin_code from the new model and move the slot-0
            // registration to that model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, so any other id returns false and requests no
            // rebind.
            case 0 :
                return onChangeViewModelVinCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind. The change is counted only when
     * fieldId is 0; other property ids return false and cause nothing.
     */
    private boolean onChangeViewModelVinCode(android.databinding.ObservableField<java.lang.String> ViewModelVinCode, int fieldId) {
        // 0 marks a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVinCodeGet = null;
        com.lorrirex.dfi.ui.bindcar.viewmodel.ShowVinViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelVinCode = null;

        // Any of the three bits causes a re-read. For example, a vin_code change gives dirtyFlags
        // 0x1, and 0x1 & 0x7 is nonzero, so the text is refreshed while the listeners are left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.vin_code
                    viewModelVinCode = viewModel.vin_code;
                }
                // Runs even when viewModelVinCode is null. In that case the slot is passed null,
                // so a field from an earlier view model is no longer the one observed.
                updateRegistration(0, viewModelVinCode);


                // A null view model or a null vin_code field leaves the text as null, which is
                // then written to mboundView2.
                if (viewModelVinCode != null) {
                    // read viewModel.vin_code.get()
                    viewModelVinCodeGet = viewModelVinCode.get();
                }
        }
        // Only full invalidation reattaches the listeners; they read mViewModel when a click
        // happens, so view-model changes do not need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback37);
            this.mboundView3.setOnClickListener(mCallback38);
        }
        // Applied after the listeners using the value computed above. The 0x7 mask means a new
        // model, a changed field or an invalidation all update the displayed VIN.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVinCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorrirex.dfi.ui.bindcar.viewmodel.ShowVinViewModel viewModel = mViewModel;



        // sourceId is the id given to the listener in the constructor. The model is read once into
        // a local, so the null check and the call use the same reference.
        switch(sourceId) {
            case 1: {
                // viewModel.onClickSketchMap()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the tap is ignored rather than failing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickSketchMap();
                }
                break;
            }
            case 2: {
                // viewModel.onClickRealName()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickRealName();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vin_code
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
