/*
 * Binds the about screen's views to an AboutViewModel. Setting the model, or a change in its
 * tipsVersion or showStatus fields, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads those bits to decide which texts to refresh. Three click listeners
 * route taps on inner text views back through _internalCallbackOnClick to the model's protocol
 * methods, and they are attached only on a pass carrying the 0x8 bit from invalidateAll.
 * mDirtyFlags is read and written under the instance lock, so changes arriving during a pass are
 * kept for the next one.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements com.lorrirex.dfi.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts; sViewsWithIds gives the views located by their id the array
     * slots 7 to 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    private static final android.util.SparseIntArray sViewsWithIds ;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 7);
        sViewsWithIds.put(R.id.log_ll, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.upgrade_rl, 10);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views reached only through this class: slot 1 shows tipsVersion, and slots 3 to 5 are the
     * clickable entries.
     */
    private final com.lorrirex.dfi.widget.CustomTextView mboundView1;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView3;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView4;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback5 has
     * id 1, mCallback6 id 2, and mCallback7 id 3.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the root's view tree into an 11-slot array, indices 0 to 10, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lorrirex.dfi.widget.TitleBar) bindings[7]
            , (com.lorrirex.dfi.widget.CustomTextView) bindings[6]
            , (com.lorrirex.dfi.widget.CustomTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lorrirex.dfi.widget.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.lorrirex.dfi.widget.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lorrirex.dfi.widget.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lorrirex.dfi.widget.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTextTip.setTag(null);
        this.tvUpdate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 2);
        // The all-ones field initializer has already run by this point, and invalidateAll replaces
        // it with just 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone triggers a full refresh, because masks 0xc, 0xd and 0xe in
                // executeBindings all contain it, and it also enables attaching the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added while a pass is running, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrirex.dfi.ui.mine.viewmodel.AboutViewModel) variable);
        }
        else {
            // Only the viewModel id is accepted; any other id leaves state unchanged and returns
            // false, so the caller knows it was not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorrirex.dfi.ui.mine.viewmodel.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside masks 0xc, 0xd and 0xe, so a new model refreshes all three texts
            // but does not re-attach the listeners, which need 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the @Bindable viewModel property before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateRegistration in executeBindings; any other id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipsVersion((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowStatus((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipsVersion(ObservableField<java.lang.String> ViewModelTipsVersion, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind; a change reported with a
            // property id other than 0 is ignored.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStatus(ObservableField<java.lang.String> ViewModelShowStatus, int fieldId) {
        // 0 means the whole object changed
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
        // Copies and zeroes the flags in one locked step, so a change made mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipsVersion = null;
        com.lorrirex.dfi.ui.mine.viewmodel.AboutViewModel viewModel = mViewModel;
        java.lang.String viewModelShowStatus = null;
        java.lang.String viewModelCopyright = null;

        // Example: a showStatus change leaves only 0x2 set; 0x2 & 0xc and 0x2 & 0xd are both 0, so
        // only showStatus is read and only tvUpdate is updated.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.copyright
                            viewModelCopyright = viewModel.getCopyright();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        ObservableField<java.lang.String> viewModelTipsVersionField = null;

                        if (viewModel != null) {
                            // read viewModel.tipsVersion
                            viewModelTipsVersionField = viewModel.tipsVersion;
                        }
                        // Moves observation slot 0 onto the current model's field and drops any
                        // listener on a previous model's field; with a null model, null is passed
                        // and nothing is observed in that slot.
                        updateRegistration(0, viewModelTipsVersionField);

                        if (viewModelTipsVersionField != null) {
                            viewModelTipsVersion = viewModelTipsVersionField.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        ObservableField<java.lang.String> viewModelShowStatusField = null;

                        if (viewModel != null) {
                            // read viewModel.showStatus
                            viewModelShowStatusField = viewModel.showStatus;
                        }
                        updateRegistration(1, viewModelShowStatusField);

                        if (viewModelShowStatusField != null) {
                            viewModelShowStatus = viewModelShowStatusField.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model or no field, the value passed here is null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTipsVersion);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mboundView3 and mboundView4 both reach toServiceProtol (ids 1 and 2), and
            // mboundView5 reaches toBrandProtocol (id 3).
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvTextTip, viewModelCopyright);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvUpdate, viewModelShowStatus);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time, so taps made before a model is set, or after
        // it is set to null, do nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.mine.viewmodel.AboutViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toBrandProtocol();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.mine.viewmodel.AboutViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toServiceProtol();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.mine.viewmodel.AboutViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toServiceProtol();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipsVersion
        flag 1 (0x2L): viewModel.showStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
