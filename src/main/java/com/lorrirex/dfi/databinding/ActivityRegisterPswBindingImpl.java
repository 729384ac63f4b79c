/*
 * Binds the register-password screen to a RegisterPswViewModel. edittextPsw mirrors
 * viewModel.password in both directions, and btnFinish is enabled and white only while
 * isSixOverPsw holds true; otherwise it is disabled and gray_666666. Field changes, setViewModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits under a lock and refreshes only the matching views. Clicks on imageviewEye and
 * btnFinish reach _internalCallbackOnClick through two numbered callbacks and call onclickEye or
 * modifyPwd.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;

public class ActivityRegisterPswBindingImpl extends ActivityRegisterPswBinding implements com.lorrirex.dfi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * title_bar, progress and imageview_user have no binding expression and are located by id into
     * slots 4, 5 and 6 of the seven-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.imageview_user, 6);
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * mCallback39 carries source id 1 (imageviewEye) and mCallback40 carries source id 2
     * (btnFinish).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    // listeners
    private android.databinding.InverseBindingListener edittextPswandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the EditText text into viewModel.password each time it changes, skipping a null
        // model or field. The write reaches onFieldChange with local id 1, which sets bit 0x2 and
        // rebinds the same text.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edittextPsw);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorrirex.dfi.ui.login.viewmodel.RegisterPswViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Other Getter and Fields
    private long mDirtyFlags = -1L;

    public ActivityRegisterPswBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 are the bound views and 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterPswBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields: local id 0 is isSixOverPsw and local id 1 is password.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lorrirex.dfi.widget.TitleBar) bindings[4]
            );
        this.activityPswReset.setTag(null);
        this.btnFinish.setTag(null);
        this.edittextPsw.setTag(null);
        this.imageviewEye.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 2);
        // Starts fully dirty so the first pass sets everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks 0xd and 0xe and alone gates the listener setup, so it
                // forces a full refresh.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1 maps to the view model; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrirex.dfi.ui.login.viewmodel.RegisterPswViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrirex.dfi.ui.login.viewmodel.RegisterPswViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both section masks. A null model leaves both fields null, so the
            // text becomes null and the button is disabled and gray_666666.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; a true result asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSixOverPsw((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSixOverPsw(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsSixOverPsw, int fieldId) {
        // Only fieldId 0 counts; bit 0x1 falls under mask 0xd, the button state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Only fieldId 0 counts; bit 0x2 falls under mask 0xe, the text.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during binding schedules a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lorrirex.dfi.ui.login.viewmodel.RegisterPswViewModel viewModel = mViewModel;
        // viewModel.isSixOverPsw.get() ? @color/white : @color/gray_666666
        int viewModelIsSixOverPswViewModelButtonEnabledButtonColor = 0;
        // viewModel.isSixOverPsw.get()
        boolean viewModelIsSixOverPswGet = false;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;
        // viewModel.isSixOverPsw
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsSixOverPsw1 = null;
        // viewModel.password
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is isSixOverPsw, viewModel or full refresh. Example: a true value gives an
            // enabled, white button; false, or a null field or value (unboxed to false), gives a
            // disabled, gray_666666 one.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSixOverPsw
                        viewModelIsSixOverPsw1 = viewModel.isSixOverPsw;
                    }
                    // Registers local id 0 on the current field, or drops the registration when it
                    // is null.
                    updateRegistration(0, viewModelIsSixOverPsw1);


                    if (viewModelIsSixOverPsw1 != null) {
                        // read viewModel.isSixOverPsw.get()
                        viewModelIsSixOverPswGet = ViewDataBinding.safeUnbox(viewModelIsSixOverPsw1.get());
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsSixOverPswGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isSixOverPsw.get() ? @color/white : @color/gray_666666
                viewModelIsSixOverPswViewModelButtonEnabledButtonColor = getColorFromResource(btnFinish, ((viewModelIsSixOverPswGet) ? (R.color.white) : (R.color.gray_666666)));
            }
            // 0xe is password, viewModel or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Registers local id 1 so that edits to password trigger a rebind.
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // The enabled state and the color are set from the same value, so the button is gray
        // exactly when it is disabled.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnFinish.setEnabled(viewModelIsSixOverPswGet);
            this.btnFinish.setTextColor(viewModelIsSixOverPswViewModelButtonEnabledButtonColor);
        }
        // Runs on a full refresh only, attaching the click listeners and the text watcher once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnFinish.setOnClickListener(mCallback40);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextPsw, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextPswandroidTextAttrChanged);
            this.imageviewEye.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextPsw, viewModelPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorrirex.dfi.ui.login.viewmodel.RegisterPswViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case re-reads mViewModel; a click with no model set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onclickEye();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.modifyPwd();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSixOverPsw
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isSixOverPsw.get()
        flag 5 (0x20L): viewModel.isSixOverPsw.get()
        flag 6 (0x40L): viewModel.isSixOverPsw.get() ? @color/white : @color/gray_666666
        flag 7 (0x80L): viewModel.isSixOverPsw.get() ? @color/white : @color/gray_666666
    flag mapping end*/
}
