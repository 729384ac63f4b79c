/*
 * Binds the password-change screen's views to a ModifyPswViewModel. The two EditTexts mirror its
 * oldPassword and newPassword fields in both directions, five click targets call view-model
 * methods, and mboundView7's text color follows isNewSixOverPsw and isOldSixOverPsw. Field
 * changes, setViewModel and invalidateAll each set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Typed text flows back through the two InverseBindingListener objects, and clicks reach
 * _internalCallbackOnClick through numbered callback objects. Every read and write of mDirtyFlags
 * is synchronized on this binding.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;

public class ActivityModifyPswBindingImpl extends ActivityModifyPswBinding implements com.lorrirex.dfi.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression; title_view goes into slot 8 of the
     * nine-slot bindings array and is handed to the base class as the title bar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The view in slot 3; a click on it runs oldPClear through callback 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * The view in slot 6; a click on it runs newPClear through callback 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * The view in slot 7; a click on it runs modifyPsw through callback 5, and its text color is
     * recomputed whenever a bit in mask 0x36 is dirty.
     */
    @NonNull
    private final com.lorrirex.dfi.widget.CustomTextView mboundView7;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1
     * imageviewEyeOld, 2 mboundView3, 3 imageviewEyeNew, 4 mboundView6, 5 mboundView7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // listeners
    private android.databinding.InverseBindingListener etModifyPswNewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the new-password EditText's text changes. It reads the current text and writes
        // it into viewModel.newPassword, and does nothing if the model or that field is null. The
        // write fires onFieldChange with local id 0, which sets bit 0x1 and rebinds the same text
        // into the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etModifyPswNew);
            // localize variables for thread safety
            // viewModel
            com.lorrirex.dfi.ui.mine.viewmodel.ModifyPswViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword
            android.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the listener above, but copies etModifyPswOld into viewModel.oldPassword (local
     * field id 3, bit 0x8).
     */
    private android.databinding.InverseBindingListener etModifyPswOldandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etModifyPswOld);
            // localize variables for thread safety
            // viewModel.oldPassword != null
            boolean viewModelOldPasswordJavaLangObjectNull = false;
            // viewModel.oldPassword
            android.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorrirex.dfi.ui.mine.viewmodel.ModifyPswViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPassword = viewModel.oldPassword;

                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {




                    viewModelOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Other Getter and Fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a nine-slot array: slots 0 to 7 hold the bound views
     * and slot 8 comes from sViewsWithIds.
     */
    public ActivityModifyPswBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPswBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can register, matching local ids 0 to
        // 3 used by updateRegistration and onFieldChange; the slots passed here become the base
        // class's public view fields.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.lorrirex.dfi.widget.TitleBar) bindings[8]
            );
        // Each bound view's tag is cleared once the view has been located, and the root then gets
        // this binding's root tag.
        this.etModifyPswNew.setTag(null);
        this.etModifyPswOld.setTag(null);
        this.imageviewEyeNew.setTag(null);
        this.imageviewEyeOld.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.lorrirex.dfi.widget.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 2);
        // Starts with everything dirty, so the first executeBindings pass sets the text, attaches
        // the watchers and click listeners, and computes the color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is in every mask tested in executeBindings
                // (0x31, 0x36, 0x38 and 0x20), so this one bit forces a full refresh; it also
                // replaces the -1 the field starts with.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including one set by a field change, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrirex.dfi.ui.mine.viewmodel.ModifyPswViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorrirex.dfi.ui.mine.viewmodel.ModifyPswViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all three section masks, so the next pass re-reads and re-registers
            // every field from the new model. With a null model every field is null, so the text
            // is set to null and the flags unbox to false, which makes the color gray_666666.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 newPassword, 1 isNewSixOverPsw, 2
        // isOldSixOverPsw, 3 oldPassword. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNewSixOverPsw((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOldSixOverPsw((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOldPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(android.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
        // Only fieldId 0 counts as a change and any other id returns false. Bit 0x1 falls under
        // mask 0x31, so only the new-password text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewSixOverPsw(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsNewSixOverPsw, int fieldId) {
        // Bit 0x2 falls under mask 0x36, so the color is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOldSixOverPsw(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsOldSixOverPsw, int fieldId) {
        // Bit 0x4 also falls under mask 0x36, so the color is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(android.databinding.ObservableField<java.lang.String> ViewModelOldPassword, int fieldId) {
        // Bit 0x8 falls under mask 0x38, so only the old-password text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A field change that lands during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lorrirex.dfi.ui.mine.viewmodel.ModifyPswViewModel viewModel = mViewModel;
        // viewModel.isOldSixOverPsw.get()
        boolean viewModelIsOldSixOverPswGet = false;
        // viewModel.isNewSixOverPsw.get()
        boolean viewModelIsNewSixOverPswGet = false;
        // viewModel.isOldSixOverPsw
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsOldSixOverPsw = null;
        // !viewModel.isNewSixOverPsw.get()
        boolean viewModelIsNewSixOverPsw1 = false;
        // viewModel.newPassword
        android.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        // viewModel.newPassword.get()
        java.lang.String viewModelNewPasswordGet = null;
        // !viewModel.isOldSixOverPsw.get()
        boolean viewModelIsOldSixOverPsw2 = false;
        // viewModel.isNewSixOverPsw
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsNewSixOverPsw = null;
        // (!viewModel.isNewSixOverPsw.get() || !viewModel.isOldSixOverPsw.get()) ? @color/gray_666666 : @color/white
        int modelFieldViewModelIsNewSixOverPswBooleanGrayViewModelIsOldSixOverPswBooleanGrayViewModelIs = 0;
        // !viewModel.isNewSixOverPsw.get() || !viewModel.isOldSixOverPsw.get()
        boolean viewModelIsNewSixOverPswModelFieldViewModelIsOldSixOverPswBooleanGrayViewModelIsOldSixOverPswBooleanGrayViewModelI = false;
        // viewModel.oldPassword.get()
        java.lang.String viewModelOldPasswordGet = null;
        // viewModel.oldPassword
        android.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;

        // 0x3f covers bits 0 to 5; if none of them is set, no field is re-read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is newPassword (0x1), viewModel (0x10) or full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.newPassword;
                    }
                    // Registers local id 0 on the current field, or drops the registration when it
                    // is null, so later changes to that field reach onFieldChange.
                    updateRegistration(0, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
            // 0x36 is isNewSixOverPsw (0x2), isOldSixOverPsw (0x4), viewModel or full refresh. A
            // null field or a null value unboxes to false.
            if ((dirtyFlags & 0x36L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isNewSixOverPsw
                        viewModelIsNewSixOverPsw = viewModel.isNewSixOverPsw;
                    }
                    updateRegistration(1, viewModelIsNewSixOverPsw);


                    if (viewModelIsNewSixOverPsw != null) {
                        // read viewModel.isNewSixOverPsw.get()
                        viewModelIsNewSixOverPswGet = ViewDataBinding.safeUnbox(viewModelIsNewSixOverPsw.get());
                    }


                    // read !viewModel.isNewSixOverPsw.get()
                    viewModelIsNewSixOverPsw1 = !viewModelIsNewSixOverPswGet;
                // Acts as the short-circuit of the || in the color rule. If the new flag is false
                // the result is already true and bit 0x80 is set; otherwise bit 0x40 is set so
                // that the old flag is read below.
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewModelIsNewSixOverPsw1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x38 is oldPassword (0x8), viewModel or full refresh.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPassword = viewModel.oldPassword;
                    }
                    updateRegistration(3, viewModelOldPassword);


                    if (viewModelOldPassword != null) {
                        // read viewModel.oldPassword.get()
                        viewModelOldPasswordGet = viewModelOldPassword.get();
                    }
            }
        }
        // Runs only when isNewSixOverPsw is true, so isOldSixOverPsw is read and registered under
        // local id 2 only in that case. Otherwise viewModelIsOldSixOverPsw2 stays false and the
        // ternary below never consults it.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOldSixOverPsw
                    viewModelIsOldSixOverPsw = viewModel.isOldSixOverPsw;
                }
                updateRegistration(2, viewModelIsOldSixOverPsw);


                if (viewModelIsOldSixOverPsw != null) {
                    // read viewModel.isOldSixOverPsw.get()
                    viewModelIsOldSixOverPswGet = ViewDataBinding.safeUnbox(viewModelIsOldSixOverPsw.get());
                }


                // read !viewModel.isOldSixOverPsw.get()
                viewModelIsOldSixOverPsw2 = !viewModelIsOldSixOverPswGet;
        }
        // Example: new true and old false give !new false, so the result is !old, which is true,
        // and the color is gray_666666. With both true the result is false and the color is white.
        // With new false the color is gray_666666 without old being read.
        if ((dirtyFlags & 0x36L) != 0) {

                // read !viewModel.isNewSixOverPsw.get() ? true : !viewModel.isOldSixOverPsw.get()
                viewModelIsNewSixOverPswModelFieldViewModelIsOldSixOverPswBooleanGrayViewModelIsOldSixOverPswBooleanGrayViewModelI = ((viewModelIsNewSixOverPsw1) ? (true) : (viewModelIsOldSixOverPsw2));
            if((dirtyFlags & 0x36L) != 0) {
                if(viewModelIsNewSixOverPswModelFieldViewModelIsOldSixOverPswBooleanGrayViewModelIsOldSixOverPswBooleanGrayViewModelI) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (!viewModel.isNewSixOverPsw.get() || !viewModel.isOldSixOverPsw.get()) ? @color/gray_666666 : @color/white
                modelFieldViewModelIsNewSixOverPswBooleanGrayViewModelIsOldSixOverPswBooleanGrayViewModelIs = ((viewModelIsNewSixOverPswModelFieldViewModelIsOldSixOverPswBooleanGrayViewModelIsOldSixOverPswBooleanGrayViewModelI) ? (getColorFromResource(mboundView7, R.color.gray_666666)) : (getColorFromResource(mboundView7, R.color.white)));
        }
        // Runs for a newPassword change, a model change or a full refresh.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etModifyPswNew, viewModelNewPasswordGet);
        }
        // Bit 0x20 comes only from invalidateAll, so the text watchers and click listeners are
        // attached on a full refresh and never on a single field change; the watchers feed the two
        // inverse listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etModifyPswNew, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etModifyPswNewandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etModifyPswOld, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etModifyPswOldandroidTextAttrChanged);
            this.imageviewEyeNew.setOnClickListener(mCallback13);
            this.imageviewEyeOld.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView6.setOnClickListener(mCallback14);
            this.mboundView7.setOnClickListener(mCallback15);
        }
        // Puts oldPassword into its box under the same three triggers as the new-password text.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etModifyPswOld, viewModelOldPasswordGet);
        }
        // Applies the color computed above only when it was recomputed in this pass.
        if ((dirtyFlags & 0x36L) != 0) {

            this.mboundView7.setTextColor(modelFieldViewModelIsNewSixOverPswBooleanGrayViewModelIsOldSixOverPswBooleanGrayViewModelIs);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorrirex.dfi.ui.mine.viewmodel.ModifyPswViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number given to each callback in the constructor. Each case re-reads
        // mViewModel and does nothing when no model is set, so clicks before setViewModel are
        // ignored.
        switch(sourceId) {
            // Callback 5, from mboundView7.
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.modifyPsw();
                }
                break;
            }
            // Callback 3, from imageviewEyeNew.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickEyeNew();
                }
                break;
            }
            // Callback 1, from imageviewEyeOld.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickEyeOld();
                }
                break;
            }
            // Callback 4, from mboundView6.
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.newPClear();
                }
                break;
            }
            // Callback 2, from mboundView3.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.oldPClear();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.newPassword
        flag 1 (0x2L): viewModel.isNewSixOverPsw
        flag 2 (0x4L): viewModel.isOldSixOverPsw
        flag 3 (0x8L): viewModel.oldPassword
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.isNewSixOverPsw.get() ? true : !viewModel.isOldSixOverPsw.get()
        flag 7 (0x80L): !viewModel.isNewSixOverPsw.get() ? true : !viewModel.isOldSixOverPsw.get()
        flag 8 (0x100L): (!viewModel.isNewSixOverPsw.get() || !viewModel.isOldSixOverPsw.get()) ? @color/gray_666666 : @color/white
        flag 9 (0x200L): (!viewModel.isNewSixOverPsw.get() || !viewModel.isOldSixOverPsw.get()) ? @color/gray_666666 : @color/white
    flag mapping end*/
}
