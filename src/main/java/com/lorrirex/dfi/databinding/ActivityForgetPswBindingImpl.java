/*
 * Keeps a forgotten-password screen in step with a ForgetPswViewModel. It pushes the model's
 * userName, captcha, captchaText and canClickNextBtn into two EditTexts, a text view and a button.
 * It also pushes what the user types in the two EditTexts back into userName and captcha.
 * setViewModel, invalidateAll and onFieldChange record changes as bits in mDirtyFlags, and
 * requestRebind later runs executeBindings, which takes and clears those bits and updates only the
 * views they touch. Four click listeners share this object as their callback and route by source
 * id to forgetPwd, clearCode, clearPhone and getCode on the model, doing nothing while no model is
 * set.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.generated.callback.OnClickListener;
import com.lorrirex.dfi.ui.login.viewmodel.ForgetPswViewModel;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.TitleBar;

/**
 * Implementing OnClickListener.Listener lets one object answer all four click listeners: each
 * listener is built with a source id, and clicks come back through _internalCallbackOnClick with
 * that id.
 */
public class ActivityForgetPswBindingImpl extends ActivityForgetPswBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the title bar is located by resource id, in slot 7 of the bindings array; the other
     * views are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * These come from slots 0, 2 and 4 of the bindings array. The visibility of the two clear
     * icons follows whether the phone and code inputs are empty.
     */
    private final LinearLayout rootLayout;
    private final ImageView clearPhoneView;
    private final ImageView clearCodeView;
    /**
     * Built once in the constructor with source ids 2 (clear code), 1 (clear phone), 4 (next
     * button) and 3 (get code). They are attached to views only when bit 0x20 is dirty.
     */
    private final View.OnClickListener mClearCodeListener;
    private final View.OnClickListener mClearPhoneListener;
    private final View.OnClickListener mForgetPwdListener;
    private final View.OnClickListener mGetCodeListener;
    // Inverse of viewModel.userName.get(): writes the phone input back into viewModel.userName
    private InverseBindingListener etForgetPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read at the moment it changes, and mViewModel is read afresh on each
            // change, so the listener always writes into whichever model is current.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etForgetPhone);
            ForgetPswViewModel viewModel = mViewModel;

            // With no model, or no userName field, the typed text is simply not stored.
            if (viewModel != null) {
                ObservableField<String> viewModelUserName = viewModel.userName;
                if (viewModelUserName != null) {
                    // This set fires onFieldChange with local id 2, which marks bit 0x4 and
                    // schedules a pass that writes the same text back into the EditText.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, so typing does not loop.
                    viewModelUserName.set(callbackArg_0);
                }
            }
        }
    };
    // Inverse of viewModel.captcha.get(): writes the code input back into viewModel.captcha
    private InverseBindingListener etForgetPswCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etForgetPswCode);
            ForgetPswViewModel viewModel = mViewModel;

            // Same null handling as the phone listener; a set here marks bit 0x1 through
            // onFieldChange with local id 0.
            if (viewModel != null) {
                ObservableField<String> viewModelCaptcha = viewModel.captcha;
                if (viewModelCaptcha != null) {
                    viewModelCaptcha.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Each bit marks one input: 0x1 captcha, 0x2 captchaText, 0x4 userName, 0x8 canClickNextBtn,
     * 0x10 the model itself, 0x20 a full refresh. The field starts with every bit set, and the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 7);
    }

    /**
     * Collects the 8 views of the inflated layout into slots 0 to 7 and hands the array to the
     * private constructor.
     */
    public ActivityForgetPswBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityForgetPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch, matching local ids 0 to
        // 3 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (CustomTextView) bindings[6]
                , (EditText) bindings[1]
                , (EditText) bindings[3]
                , (TitleBar) bindings[7]
                , (CustomTextView) bindings[5]
        );
        // Each view that was located through its binding tag has that tag cleared once it is
        // mapped.
        this.btnRegisterNext.setTag(null);
        this.etForgetPhone.setTag(null);
        this.etForgetPswCode.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearPhoneView = (ImageView) bindings[2];
        this.clearPhoneView.setTag(null);
        this.clearCodeView = (ImageView) bindings[4];
        this.clearCodeView.setTag(null);
        this.tvRegisterCode.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        mForgetPwdListener = new OnClickListener(this, 4);
        mClearCodeListener = new OnClickListener(this, 2);
        mClearPhoneListener = new OnClickListener(this, 1);
        mGetCodeListener = new OnClickListener(this, 3);
        // Sets bit 0x20 and schedules the first pass, which fills every view and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ForgetPswViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ForgetPswViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCaptcha((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCaptchaText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelCanClickNextBtn((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the id an ObservableField reports from set, meaning the whole value changed.
     * Any other id is ignored and returns false.
     */
    private boolean onChangeViewModelCaptcha(ObservableField<String> ViewModelCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as for captcha, marking bit 0x2.
     */
    private boolean onChangeViewModelCaptchaText(ObservableField<String> ViewModelCaptchaText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, marking bit 0x4.
     */
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, marking bit 0x8.
     */
    private boolean onChangeViewModelCanClickNextBtn(ObservableBoolean ViewModelCanClickNextBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while this pass
        // runs sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each of these locals is read by the view updates below only under the same mask that
        // computed it.
        String ViewModelCaptchaGet = null;
        String viewModelUserNameGet = null;
        int viewModelUserNameGetEmptyViewGONEViewVISIBLE = 0;
        int viewModelCaptchaGetEmptyViewGONEViewVISIBLE = 0;
        String ViewModelCaptchaTextGet = null;
        int ViewModelCanClickNextBtnViewColorWhiteViewColorGrey999999 = 0;
        boolean ViewModelCanClickNextBtnGet = false;
        ForgetPswViewModel viewModel = mViewModel;

        // 0x3f covers bits 0x1 through 0x20; with none of them dirty, no model field is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> ViewModelCaptcha = null;
                if (viewModel != null) {
                    ViewModelCaptcha = viewModel.captcha;
                }
                // Re-registering slot 0 moves the change listener to the current model's captcha
                // field, or drops it when there is no model.
                updateRegistration(0, ViewModelCaptcha);

                if (ViewModelCaptcha != null) {
                    ViewModelCaptchaGet = ViewModelCaptcha.get();
                }

                // Example: with captcha null or "", isEmpty is true and the clear-code icon
                // becomes GONE; with "1234" it becomes VISIBLE.
                boolean viewModelCaptchaGetEmpty = TextUtils.isEmpty(ViewModelCaptchaGet);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelCaptchaGetEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // the clear-code icon is hidden while the code is empty
                viewModelCaptchaGetEmptyViewGONEViewVISIBLE = viewModelCaptchaGetEmpty ? View.GONE : View.VISIBLE;
            }
            // captchaText is only displayed and never edited, so it has no inverse listener.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> ViewModelCaptchaText = null;
                if (viewModel != null) {
                    ViewModelCaptchaText = viewModel.captchaText;
                }
                updateRegistration(1, ViewModelCaptchaText);

                if (ViewModelCaptchaText != null) {
                    ViewModelCaptchaTextGet = ViewModelCaptchaText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> ViewModelUserName = null;
                if (viewModel != null) {
                    ViewModelUserName = viewModel.userName;
                }
                // Same re-registration as for captcha, using slot 2.
                updateRegistration(2, ViewModelUserName);

                if (ViewModelUserName != null) {
                    viewModelUserNameGet = ViewModelUserName.get();
                }

                boolean viewModelUserNameGetEmpty = TextUtils.isEmpty(viewModelUserNameGet);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelUserNameGetEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // the clear-phone icon is hidden while the phone number is empty
                viewModelUserNameGetEmptyViewGONEViewVISIBLE = viewModelUserNameGetEmpty ? View.GONE : View.VISIBLE;
            }
            // With no model or no field, the boolean stays false, so the button ends up disabled
            // with grey text.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean ViewModelCanClickNextBtn = null;
                if (viewModel != null) {
                    ViewModelCanClickNextBtn = viewModel.canClickNextBtn;
                }
                updateRegistration(3, ViewModelCanClickNextBtn);

                if (ViewModelCanClickNextBtn != null) {
                    ViewModelCanClickNextBtnGet = ViewModelCanClickNextBtn.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (ViewModelCanClickNextBtnGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // The colour is resolved through the button's resources: white when the button can
                // be clicked, grey otherwise.
                ViewModelCanClickNextBtnViewColorWhiteViewColorGrey999999 = getColorFromResource(btnRegisterNext, ViewModelCanClickNextBtnGet ? R.color.white : R.color.grey_999999);
            }
        }
        // Applied under the same 0x38 mask that computed both values, so unset defaults are never
        // written.
        if ((dirtyFlags & 0x38L) != 0) {
            this.btnRegisterNext.setEnabled(ViewModelCanClickNextBtnGet);
            this.btnRegisterNext.setTextColor(ViewModelCanClickNextBtnViewColorWhiteViewColorGrey999999);
        }
        // Runs only on a full refresh. A new model does not need these reinstalled, because each
        // callback reads mViewModel when it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnRegisterNext.setOnClickListener(mForgetPwdListener);
            TextViewBindingAdapter.setTextWatcher(this.etForgetPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etForgetPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etForgetPswCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etForgetPswCodeandroidTextAttrChanged);
            this.clearPhoneView.setOnClickListener(mClearPhoneListener);
            this.clearCodeView.setOnClickListener(mClearCodeListener);
            this.tvRegisterCode.setOnClickListener(mGetCodeListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The clear-phone icon is shown only when userName is not empty.
            TextViewBindingAdapter.setText(this.etForgetPhone, viewModelUserNameGet);
            this.clearPhoneView.setVisibility(viewModelUserNameGetEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.etForgetPswCode, ViewModelCaptchaGet);
            this.clearCodeView.setVisibility(viewModelCaptchaGetEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The get-code text view displays captchaText and also serves as the get-code button.
            TextViewBindingAdapter.setText(this.tvRegisterCode, ViewModelCaptchaTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ForgetPswViewModel viewModel = mViewModel;

        switch (sourceId) {
            case 4: {
                if (viewModel != null) {
                    viewModel.forgetPwd();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.clearCode();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.clearPhone();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.getCode();
                }
                break;
            }
        }
    }
}
