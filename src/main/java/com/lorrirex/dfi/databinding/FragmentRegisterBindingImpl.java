/*
 * Binds the register screen's views to a RegisterFragmentViewModel. The view model's text fields
 * fill two EditTexts and a text view, and their emptiness sets the visibility of two image views
 * and the colour and arrow of the register row. Six click targets forward to view-model methods.
 * Observable changes arrive through onFieldChange, which sets bits in mDirtyFlags; requestRebind
 * later runs executeBindings, which takes and clears those bits and redoes only the views whose
 * masks match. Typed edits flow back into viewModel.captcha and viewModel.userName through inverse
 * listeners, and every path reads mViewModel when it runs, so a null view model gives null texts
 * and ignored clicks and edits.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor can route
 * back here with its numeric id.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements com.lorrirex.dfi.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression are found by id: this table gives each of those three ids
     * its slot (11 to 13) in the array that mapBindings fills, after slots 0 to 10 for the
     * expression-bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageview_user, 11);
        sViewsWithIds.put(R.id.agree_ly, 12);
        sViewsWithIds.put(R.id.agree_iv, 13);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * Bound views with no public field in the base class; each name's suffix is the view's slot in
     * the bindings array, which the constructor uses to cast it.
     */
    private final android.widget.LinearLayout mboundView1;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView10;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView5;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView6;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView7;
    private final android.widget.ImageView mboundView8;

    public FragmentRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns 14 slots, matching indexes 0 to 13 used by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables tracked, local field ids 0 to 2 as dispatched in
        // onFieldChange; the other arguments pass the public views to the base class by slot.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.lorrirex.dfi.widget.CustomTextView) bindings[9]
            );
        // Setting each tag to null removes the marker that mapBindings used to find the view.
        this.edittextCaptcha.setTag(null);
        this.edittextUsername.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.lorrirex.dfi.widget.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.lorrirex.dfi.widget.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.lorrirex.dfi.widget.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTipsResigter.setTag(null);
        // Stores this binding on the root so that a later DataBindingUtil lookup on the same view
        // finds it.
        setRootTag(root);
        // listeners
        mCallback35 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the single constant bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone redoes everything, because every mask tested in executeBindings
                // (0x1f, 0x19, 0x1a, 0x1c, 0x1d and 0x10) contains it; so all reads, listener
                // wiring and view writes run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left; this takes the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists here; any other id returns false so the caller can
        // tell the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel ViewModel) {
        // The field is assigned before the flag is raised so the rebind below reads the new view
        // model. Bit 0x8 lies in the 0x19, 0x1a, 0x1c and 0x1d masks, so all three observables are
        // re-read and re-registered, while the 0x10 listener wiring is left alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument passed to updateRegistration in
        // executeBindings: 0 is captcha, 1 is captchaText and 2 is userName. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptcha((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptchaText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(android.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        // Only field id 0, the whole-value change that ObservableField reports on set, marks
        // captcha bit 0x1. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaText(android.databinding.ObservableField<java.lang.String> ViewModelCaptchaText, int fieldId) {
        // Same rule for captchaText, setting bit 0x2; of the view-write masks only 0x1a contains
        // it, so a captchaText change rewrites only mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(android.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // Same rule for userName, setting bit 0x4, which falls in the 0x1c and 0x1d masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a field change arriving while views
        // are being written sets fresh bits and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at null, false or 0, and a block skipped by its mask keeps those
        // defaults. With a null viewModel both strings stay null, TextUtils.isEmpty returns true
        // and the dependent image views become GONE.
        android.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
        java.lang.String viewModelCaptchaGet = null;
        boolean viewModelCaptchaEmpty = false;
        android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameJavaLangStringViewModelUserName = null;
        android.databinding.ObservableField<java.lang.String> viewModelCaptchaText = null;
        java.lang.String viewModelCaptchaTextGet = null;
        com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIsAgreementViewTextViewAndroidColorGrey999999ViewTextViewAndroidColorWhiteDrawableMboundView8AndroidDrawableRightGrayArrowMboundView8AndroidDrawableRightWhiteArrow = null;
        boolean viewModelUserNameEmpty = false;
        int viewModelIsAgreementViewTextViewAndroidColorGrey999999ViewTextViewAndroidColorWhite = 0;
        int viewModelCaptchaImgVisible = 0;
        int viewModelUserNameNullMboundView3VISIBLEMboundView3GONE = 0;
        boolean viewModelUserNameEmptyOrCaptchaEmpty = false;

        // 0x1f covers the five stored bits; bits from 0x20 upward are only ever set on this local
        // copy.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Example of a captcha edit: mDirtyFlags 0x1 passes 0x19 and 0x1d but fails 0x1a
                // and 0x1c. So the captcha text, the mboundView5 visibility and the register-row
                // styling are redone, while the userName views and captchaText are left as they
                // are.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.captcha
                            viewModelCaptcha = viewModel.captcha;
                        }
                        // Registering on every read keeps the subscription on the ObservableField
                        // that the current view model holds, including after a view-model swap; id
                        // 0 ties it to onChangeViewModelCaptcha.
                        updateRegistration(0, viewModelCaptcha);

                        if (viewModelCaptcha != null) {
                            // read viewModel.captcha.get()
                            viewModelCaptchaGet = viewModelCaptcha.get();
                        }
                        // read TextUtils.isEmpty(viewModel.captcha.get())
                        viewModelCaptchaEmpty = android.text.TextUtils.isEmpty(viewModelCaptchaGet);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelCaptchaEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        // read TextUtils.isEmpty(viewModel.captcha.get()) ? View.GONE : View.VISIBLE
                        viewModelCaptchaImgVisible = viewModelCaptchaEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // Entered only for bits 0x2, 0x8 or 0x10; captchaText is read but, unlike the
                // other two fields, gets no emptiness test.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.captchaText
                            viewModelCaptchaText = viewModel.captchaText;
                        }
                        updateRegistration(1, viewModelCaptchaText);

                        if (viewModelCaptchaText != null) {
                            // read viewModel.captchaText.get()
                            viewModelCaptchaTextGet = viewModelCaptchaText.get();
                        }
                }
                // Example of a userName edit: mDirtyFlags 0x4 passes 0x1d and 0x1c, so the name is
                // re-read here. If it is non-empty, bit 0x20 set below sends control into the
                // captcha read after this outer block.
                if ((dirtyFlags & 0x1dL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.userName;
                        }
                        updateRegistration(2, viewModelUserName);

                        if (viewModelUserName != null) {
                            // read viewModel.userName.get()
                            viewModelUserNameJavaLangStringViewModelUserName = viewModelUserName.get();
                        }
                        // read TextUtils.isEmpty(viewModel.userName.get())
                        viewModelUserNameEmpty = android.text.TextUtils.isEmpty(viewModelUserNameJavaLangStringViewModelUserName);
                    // 0x20 marks a non-empty user name and is the only one of these branch bits
                    // tested later, where it gates the second captcha read.
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(viewModelUserNameEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelUserNameEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // Mask 0x1c leaves out the captcha bit, so a captcha-only change leaves the
                    // user-name visibility alone. An empty name hides mboundView3, whose click
                    // calls onclickDeleteUserName.
                    if((dirtyFlags & 0x1cL) != 0) {
                        // read TextUtils.isEmpty(viewModel.userName.get()) ? View.GONE : View.VISIBLE
                        viewModelUserNameNullMboundView3VISIBLEMboundView3GONE = viewModelUserNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                    }
                }
        }

        // the captcha is only checked when the user name is not empty
        if ((dirtyFlags & 0x20L) != 0) {
                // The captcha is read again here because a userName change alone (0x4) skips the
                // 0x19 block above, yet the combined flag below still needs the captcha's
                // emptiness.
                if (viewModel != null) {
                    // read viewModel.captcha
                    viewModelCaptcha = viewModel.captcha;
                }
                updateRegistration(0, viewModelCaptcha);

                if (viewModelCaptcha != null) {
                    // read viewModel.captcha.get()
                    viewModelCaptchaGet = viewModelCaptcha.get();
                }
                // read TextUtils.isEmpty(viewModel.captcha.get())
                viewModelCaptchaEmpty = android.text.TextUtils.isEmpty(viewModelCaptchaGet);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelCaptchaEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // For a non-empty name the combined result equals the captcha test alone.
                viewModelUserNameEmptyOrCaptchaEmpty = viewModelCaptchaEmpty;
        }
        // This runs only when the userName block ran, so either the name is empty and the result
        // is forced true, or it holds the captcha result computed just above.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read TextUtils.isEmpty(viewModel.userName.get()) ? true : TextUtils.isEmpty(viewModel.captcha.get())
                if (viewModelUserNameEmpty) {
                    viewModelUserNameEmptyOrCaptchaEmpty = true;
                }
            // Example: name "a" with an empty captcha gives true, so grey_999999 text and the gray
            // arrow; name "a" with captcha "1" gives false, so white text and the white arrow. The
            // resources are resolved through mboundView7 and mboundView8.
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelUserNameEmptyOrCaptchaEmpty) {
                        dirtyFlags |= 0x400L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x800L;
                }
            }
                // read @color/grey_999999 or @android:color/white
                viewModelIsAgreementViewTextViewAndroidColorGrey999999ViewTextViewAndroidColorWhite = viewModelUserNameEmptyOrCaptchaEmpty ? getColorFromResource(mboundView7, R.color.grey_999999) : getColorFromResource(mboundView7, android.R.color.white);
                // read @drawable/right_gray_arrow or @drawable/right_white_arrow
                viewModelIsAgreementViewTextViewAndroidColorGrey999999ViewTextViewAndroidColorWhiteDrawableMboundView8AndroidDrawableRightGrayArrowMboundView8AndroidDrawableRightWhiteArrow = viewModelUserNameEmptyOrCaptchaEmpty ? getDrawableFromResource(mboundView8, R.drawable.right_gray_arrow) : getDrawableFromResource(mboundView8, R.drawable.right_white_arrow);
        }
        // View writes come last, each under the mask of the data it uses, so a pass touches only
        // views whose inputs changed.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextCaptcha, viewModelCaptchaGet);
            this.mboundView5.setVisibility(viewModelCaptchaImgVisible);
        }
        // Only invalidateAll sets bit 0x10, so text watchers and click listeners are attached on
        // the first pass and after explicit invalidation, not on every data change. Because they
        // read mViewModel when they fire, they stay valid across setViewModel.
        if ((dirtyFlags & 0x10L) != 0) {

            // The after-change hook is the inverse listener, so each edit writes the EditText's
            // text into the matching view-model field.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextCaptcha, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextCaptchaandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextUsername, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextUsernameandroidTextAttrChanged);
            // Click wiring: mboundView3 gets 1, mboundView5 gets 2, mboundView6 gets 3,
            // mboundView7 gets 4, tvTipsResigter gets 5 and mboundView10 gets 6, each dispatched
            // in _internalCallbackOnClick.
            this.mboundView10.setOnClickListener(mCallback36);
            this.mboundView3.setOnClickListener(mCallback31);
            this.mboundView5.setOnClickListener(mCallback32);
            this.mboundView6.setOnClickListener(mCallback33);
            this.mboundView7.setOnClickListener(mCallback34);
            this.tvTipsResigter.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextUsername, viewModelUserNameJavaLangStringViewModelUserName);
            this.mboundView3.setVisibility(viewModelUserNameNullMboundView3VISIBLEMboundView3GONE);
        }
        // Only captchaText drives mboundView6's text; the same view's click calls getCode.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCaptchaTextGet);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.mboundView7.setTextColor(viewModelIsAgreementViewTextViewAndroidColorGrey999999ViewTextViewAndroidColorWhite);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, viewModelIsAgreementViewTextViewAndroidColorGrey999999ViewTextViewAndroidColorWhiteDrawableMboundView8AndroidDrawableRightGrayArrowMboundView8AndroidDrawableRightWhiteArrow);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id each OnClickListener was built with. Ids 1 to 6 call
        // onclickDeleteUserName, clearCode, getCode, registerClick, onClickAgreement and
        // onClickPrivacy, and a click while mViewModel is null does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onclickDeleteUserName();
                }
                break;
            }
            case 2: {
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearCode();
                }
                break;
            }
            case 3: {
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getCode();
                }
                break;
            }
            case 4: {
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.registerClick();
                }
                break;
            }
            case 5: {
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickAgreement();
                }
                break;
            }
            case 6: {
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickPrivacy();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edittextCaptchaandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after edittextCaptcha's text changes: it reads the text as a String and stores it
        // in viewModel.captcha, doing nothing when the view model or the field is null. The set
        // then fires onChangeViewModelCaptcha, so the edit returns as bit 0x1 and refreshes
        // mboundView5 and the register row.
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModel.captcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = null;
            // viewModel
            com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel viewModel = mViewModel;
            // viewModel.captcha
            android.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.captcha != null
            boolean viewModelCaptchaJavaLangObjectNull = false;



            callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edittextCaptcha);
            // is viewModel.captcha.set((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCaptcha = viewModel.captcha;

                viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
                if (viewModelCaptchaJavaLangObjectNull) {




                    viewModelCaptcha.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener edittextUsernameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same round trip for edittextUsername and viewModel.userName; the resulting bit 0x4
        // re-runs the user-name text, the delete-icon visibility and the register-row styling.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = null;
            // viewModel
            com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel viewModel = mViewModel;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName
            android.databinding.ObservableField<java.lang.String> viewModelUserName = null;



            callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edittextUsername);
            // is viewModel.userName.set((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUserName = viewModel.userName;

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // Listeners
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Kept as fields so that executeBindings attaches the same instances each time bit 0x10 is
     * set.
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;;
    /* flag mapping
        flag 0 (0x1L): viewModel.captcha
        flag 1 (0x2L): viewModel.captchaText
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.userName.get()) is false
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.userName.get()) is true
        flag 7 (0x80L): TextUtils.isEmpty(viewModel.userName.get()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.userName.get()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): register button enabled
        flag 10 (0x400L): register button disabled
        flag 11 (0x800L): register button enabled
        flag 12 (0x1000L): register button disabled
        flag 13 (0x2000L): TextUtils.isEmpty(viewModel.captcha.get()) is false
        flag 14 (0x4000L): TextUtils.isEmpty(viewModel.captcha.get()) is true
    flag mapping end*/
}
