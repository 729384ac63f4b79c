/*
 * Binds the login screen's views to a LoginFragmentViewModel. Three edit texts hold the user name,
 * password and captcha two-way through ObservableFields. Clear icons and the captcha row show or
 * hide with those values, and a submit text and arrow switch between grey and white depending on
 * whether all required input is present. Changes arrive through onFieldChange or setViewModel,
 * which set bits in mDirtyFlags and request a rebind; executeBindings then snapshots and clears
 * the flags and updates only the views whose bits are set. Typing flows back through the
 * InverseBindingListeners, and all nine click listeners route through _internalCallbackOnClick to
 * view model methods by source id.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel;

/**
 * Implements the generated click Listener, so each OnClickListener built with this binding and a
 * source id calls back into _internalCallbackOnClick.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.lorrirex.dfi.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings has nothing of that kind to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed after the bound views, at
        // indices 17 to 20 of the array mapBindings fills; the constructor passes these four to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageview_user, 17);
        sViewsWithIds.put(R.id.imageview_psw, 18);
        sViewsWithIds.put(R.id.agree_ly, 19);
        sViewsWithIds.put(R.id.agree_iv, 20);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * Bound views without an id are kept by their index in the bindings array: 13 is the text
     * whose color tracks input completeness and whose click triggers login, and 14 is the arrow
     * image whose drawable does the same.
     */
    private final android.widget.LinearLayout mboundView1;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView10;
    private final android.view.View mboundView11;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView12;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView13;
    private final android.widget.ImageView mboundView14;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView16;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView5;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.ImageView mboundView9;
    // click listeners
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    // Inverse Binding Event Handlers
    private InverseBindingListener edittextCaptchaandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the captcha EditText's text changes, through the watcher set up during a full
        // rebind. Writing into the ObservableField reaches onFieldChange slot 4, which marks that
        // field dirty again.
        @Override
        public void onChange() {
            // write the edited text back to viewModel.captcha
            String textString = TextViewBindingAdapter.getTextString(edittextCaptcha);
            // mViewModel is read once into a local so that a concurrent setViewModel cannot swap
            // it between the null check and the write; with no view model or no field, the edit is
            // dropped.
            LoginFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCaptcha = viewModel.captcha;
                if (viewModelCaptcha != null) {
                    viewModelCaptcha.set(textString);
                }
            }
        }
    };
    /**
     * Same write-back as above, for the password field into viewModel.passWord (slot 2); an edit
     * made while no view model is set is lost.
     */
    private InverseBindingListener edittextPwandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.passWord
            String textString = TextViewBindingAdapter.getTextString(edittextPw);
            LoginFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassWord = viewModel.passWord;
                if (viewModelPassWord != null) {
                    viewModelPassWord.set(textString);
                }
            }
        }
    };
    /**
     * Same write-back for the user name field, which in turn sets bit 0x2 through onFieldChange
     * slot 1.
     */
    private InverseBindingListener edittextUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.userName
            String textString = TextViewBindingAdapter.getTextString(edittextUsername);
            LoginFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUserName = viewModel.userName;
                if (viewModelUserName != null) {
                    viewModelUserName.set(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree into an array of 21 views: indices 0-16 come from
     * binding tags and 17-20 from sViewsWithIds.
     */
    public FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching registration indices 0-4 used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (com.lorrirex.dfi.widget.CustomTextView) bindings[15]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other use.
        this.edittextCaptcha.setTag(null);
        this.edittextPw.setTag(null);
        this.edittextUsername.setTag(null);
        this.imageviewEye.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.lorrirex.dfi.widget.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.lorrirex.dfi.widget.CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.lorrirex.dfi.widget.CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (com.lorrirex.dfi.widget.CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTipsResigter.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 9);
        mCallback28 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 7);
        mCallback24 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 8);
        mCallback26 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, which also attaches
        // the text watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: 0x40 lies in every mask executeBindings
                // tests (0x61, 0x62, 0x7e, 0x68, 0x70), so every field is re-read anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the synchronized writes elsewhere, so a bit set concurrently is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings to ask, so this binding's own flags decide the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is recognised; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for any other type; null is accepted and clears
            // the model.
            setViewModel((com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel ViewModel) {
        // Bit 0x20 lies in every field mask, so the next executeBindings re-reads all five
        // observables from the new model and re-registers their slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own @Bindable viewModel property before scheduling
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot maps to one dirty
        // bit from 0x1 to 0x10; returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptchaText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassWord((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowCaptcha((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCaptcha((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot sets no bit, so no rebind is requested.
        return false;
    }
    /**
     * Only a fieldId of 0 marks the field dirty; any other id is ignored and returns false. Bit
     * 0x1 lies only in mask 0x61, so a captchaText change refreshes only mboundView10's text.
     */
    private boolean onChangeViewModelCaptchaText(android.databinding.ObservableField<java.lang.String> ViewModelCaptchaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in masks 0x62 (user name text and its clear icon) and 0x7e (submit state).
     */
    private boolean onChangeViewModelUserName(android.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in masks 0x64 (password text and its clear icon) and 0x7e (submit state).
     */
    private boolean onChangeViewModelPassWord(android.databinding.ObservableField<java.lang.String> ViewModelPassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the captcha row visibility (mask 0x68) and, through 0x7e, whether an empty
     * captcha blocks submission.
     */
    private boolean onChangeViewModelIsShowCaptcha(android.databinding.ObservableBoolean ViewModelIsShowCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the captcha text and its clear icon (mask 0x70) and the submit state
     * (mask 0x7e).
     */
    private boolean onChangeViewModelCaptcha(android.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginFragmentViewModel viewModel = mViewModel;
        String viewModelCaptchaTextGetValue = null;
        ObservableField<String> viewModelUserName = null;
        String viewModelUserNameGetValue = null;
        boolean viewModelUserNameEmpty = false;
        int viewModelUserNameEmptyViewGONEViewVISIBLE = 0;
        String viewModelPassWordGetValue = null;
        boolean viewModelPassWordEmpty = false;
        int viewModelPassWordEmptyViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelIsShowCaptcha = null;
        boolean viewModelIsShowCaptchaGet = false;
        int viewModelIsShowCaptchaViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelCaptcha = null;
        String viewModelCaptchaGetValue = null;
        int viewModelCaptchaEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelPassWordEmptyViewModelUserNameEmpty = false;
        boolean viewModelIsShowCaptchaNot = false;
        boolean viewModelCaptchaNotEmpty = false;
        boolean viewModelCaptchaMissing = false;
        Drawable mboundView14Drawable = null;
        int mboundView13TextColor = 0;

        // The low seven bits are the real inputs. Bits from 0x80 up are set only on the local copy
        // below, to record which branch of a conditional was taken and so tell later steps which
        // values they must read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 means captchaText, the view model or a full rebind changed.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.captchaText
                ObservableField<String> viewModelCaptchaText = (viewModel != null) ? viewModel.captchaText : null;
                // Registering slot 0 observes this field and replaces whatever was in that slot,
                // so after a view model swap only the new field sends updates.
                updateRegistration(0, viewModelCaptchaText);
                if (viewModelCaptchaText != null) {
                    viewModelCaptchaTextGetValue = viewModelCaptchaText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.userName
                viewModelUserName = (viewModel != null) ? viewModel.userName : null;
                updateRegistration(1, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGetValue = viewModelUserName.get();
                }
                // A null field or a null value counts as empty; in that case the user name clear
                // icon mboundView3 becomes GONE.
                viewModelUserNameEmpty = TextUtils.isEmpty(viewModelUserNameGetValue);
                if (viewModelUserNameEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                viewModelUserNameEmptyViewGONEViewVISIBLE = viewModelUserNameEmpty ? View.GONE : View.VISIBLE;
            }
            // The password is read under 0x7e, not only 0x64, because the submit state needs it
            // whenever the user name, password, captcha visibility or captcha changed.
            if ((dirtyFlags & 0x7eL) != 0) {
                // read viewModel.passWord
                ObservableField<String> viewModelPassWord = (viewModel != null) ? viewModel.passWord : null;
                updateRegistration(2, viewModelPassWord);
                if (viewModelPassWord != null) {
                    viewModelPassWordGetValue = viewModelPassWord.get();
                }
                viewModelPassWordEmpty = TextUtils.isEmpty(viewModelPassWordGetValue);
                // The 0x100000/0x80000 pair records the branch only for the password clear icon,
                // which is updated only under 0x64.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelPassWordEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // 0x200000 (password filled) makes the next block read the user name even if its
                // own bit is clean, because the OR then depends on it; with an empty password the
                // OR is already true.
                if (viewModelPassWordEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // The extra 0x64 test only matters when mboundView5 is not being updated;
                // mboundView5 uses this value only under 0x64.
                viewModelPassWordEmptyViewGONEViewVISIBLE = ((dirtyFlags & 0x64L) != 0 && viewModelPassWordEmpty) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.isShowCaptcha
                viewModelIsShowCaptcha = (viewModel != null) ? viewModel.isShowCaptcha : null;
                updateRegistration(3, viewModelIsShowCaptcha);
                if (viewModelIsShowCaptcha != null) {
                    viewModelIsShowCaptchaGet = viewModelIsShowCaptcha.get();
                }
                if (viewModelIsShowCaptchaGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // The captcha row (mboundView7 and mboundView11) shows only when isShowCaptcha is
                // true; a null field leaves the value false and hides the row.
                viewModelIsShowCaptchaViewVISIBLEViewGONE = viewModelIsShowCaptchaGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.captcha
                viewModelCaptcha = (viewModel != null) ? viewModel.captcha : null;
                updateRegistration(4, viewModelCaptcha);
                if (viewModelCaptcha != null) {
                    viewModelCaptchaGetValue = viewModelCaptcha.get();
                }
                boolean viewModelCaptchaEmpty = TextUtils.isEmpty(viewModelCaptchaGetValue);
                if (viewModelCaptchaEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                // An empty captcha hides its clear icon mboundView9.
                viewModelCaptchaEmptyViewGONEViewVISIBLE = viewModelCaptchaEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // the user name is read here as well when the password is not empty
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                viewModelUserName = viewModel.userName;
            }
            // Registering slot 1 here too keeps the user name observed even when it was read only
            // for the submit state.
            updateRegistration(1, viewModelUserName);
            if (viewModelUserName != null) {
                viewModelUserNameGetValue = viewModelUserName.get();
            }
            viewModelUserNameEmpty = TextUtils.isEmpty(viewModelUserNameGetValue);
            // Branch bits for the user name icon are recorded only if its own mask was dirty.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModelUserNameEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x7eL) != 0) {
            // read viewModel.passWord.empty || viewModel.userName.empty
            viewModelPassWordEmptyViewModelUserNameEmpty = viewModelPassWordEmpty || viewModelUserNameEmpty;
            // 0x8000 (both user name and password filled) is the only case where captcha state can
            // still change the result, so only then are isShowCaptcha and captcha checked below.
            if (viewModelPassWordEmptyViewModelUserNameEmpty) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // read !viewModel.isShowCaptcha.get()
            if (viewModel != null) {
                viewModelIsShowCaptcha = viewModel.isShowCaptcha;
            }
            updateRegistration(3, viewModelIsShowCaptcha);
            if (viewModelIsShowCaptcha != null) {
                viewModelIsShowCaptchaGet = viewModelIsShowCaptcha.get();
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModelIsShowCaptchaGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x80 (captcha shown) means an empty captcha blocks submission, so the captcha value
            // is read next; 0x100 (captcha hidden) skips that read.
            viewModelIsShowCaptchaNot = !viewModelIsShowCaptchaGet;
            if (viewModelIsShowCaptchaNot) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Reached only inside the 0x8000 case, that is, user name and password filled and the
        // captcha row visible.
        if ((dirtyFlags & 0x80L) != 0) {
            // read !viewModel.captcha.empty
            if (viewModel != null) {
                viewModelCaptcha = viewModel.captcha;
            }
            updateRegistration(4, viewModelCaptcha);
            if (viewModelCaptcha != null) {
                viewModelCaptchaGetValue = viewModelCaptcha.get();
            }
            boolean viewModelCaptchaEmpty = TextUtils.isEmpty(viewModelCaptchaGetValue);
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModelCaptchaEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            viewModelCaptchaNotEmpty = !viewModelCaptchaEmpty;
        }
        // With the captcha hidden, IsShowCaptchaNot is true and missing is false; with it shown
        // and empty, both operands are false, so missing is true.
        if ((dirtyFlags & 0x8000L) != 0) {
            // the captcha is shown but still empty
            viewModelCaptchaMissing = !(viewModelIsShowCaptchaNot || viewModelCaptchaNotEmpty);
        }
        if ((dirtyFlags & 0x7eL) != 0) {
            // Example: user name "a" and password "" give true through the first operand, so
            // mboundView14 gets the grey arrow and mboundView13 grey text. With both filled and
            // the captcha row hidden, both turn white.
            boolean viewModelInputIncomplete = viewModelPassWordEmptyViewModelUserNameEmpty || viewModelCaptchaMissing;
            if (viewModelInputIncomplete) {
                    dirtyFlags |= 0x1000L | 0x40000L;
            }
            else {
                    dirtyFlags |= 0x800L | 0x20000L;
            }
            mboundView14Drawable = viewModelInputIncomplete ? getDrawableFromResource(mboundView14, R.drawable.right_gray_arrow) : getDrawableFromResource(mboundView14, R.drawable.right_white_arrow);
            mboundView13TextColor = viewModelInputIncomplete ? getColorFromResource(mboundView13, R.color.grey_999999) : getColorFromResource(mboundView13, android.R.color.white);
        }

        // Sets the model's captcha into the EditText; the watcher installed below writes the
        // user's edits back through edittextCaptchaandroidTextAttrChanged.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.edittextCaptcha, viewModelCaptchaGetValue);
            this.mboundView9.setVisibility(viewModelCaptchaEmptyViewGONEViewVISIBLE);
        }
        // Text watchers and click listeners are attached only on a full rebind, which is the first
        // pass after construction or invalidateAll. They stay valid afterwards because they read
        // mViewModel when an event occurs.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edittextCaptcha, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextCaptchaandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextPw, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextPwandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextUsernameandroidTextAttrChanged);
            // Views to source ids: mboundView3 is 1 (delete user name), mboundView5 is 2 (delete
            // password), imageviewEye is 3, mboundView9 is 4 (delete captcha), mboundView10 is 5
            // (captcha), mboundView12 is 6 (forget password), mboundView13 is 7 (login),
            // tvTipsResigter is 8 (agreement) and mboundView16 is 9 (privacy).
            this.imageviewEye.setOnClickListener(mCallback24);
            this.mboundView10.setOnClickListener(mCallback26);
            this.mboundView12.setOnClickListener(mCallback27);
            this.mboundView13.setOnClickListener(mCallback28);
            this.mboundView16.setOnClickListener(mCallback30);
            this.mboundView3.setOnClickListener(mCallback22);
            this.mboundView5.setOnClickListener(mCallback23);
            this.mboundView9.setOnClickListener(mCallback25);
            this.tvTipsResigter.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.edittextPw, viewModelPassWordGetValue);
            this.mboundView5.setVisibility(viewModelPassWordEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.edittextUsername, viewModelUserNameGetValue);
            this.mboundView3.setVisibility(viewModelUserNameEmptyViewGONEViewVISIBLE);
        }
        // mboundView10 shows captchaText, and a click on it calls onclickCaptcha.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelCaptchaTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView11.setVisibility(viewModelIsShowCaptchaViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelIsShowCaptchaViewVISIBLEViewGONE);
        }
        // Applied whenever any input that affects completeness changed, using the color and
        // drawable computed under the same mask above.
        if ((dirtyFlags & 0x7eL) != 0) {
            this.mboundView13.setTextColor(mboundView13TextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, mboundView14Drawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor. Every case reads
        // mViewModel once and does nothing when it is null, so clicks before setViewModel are
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 comes from mboundView3, which is visible only while the user name
                    // is not empty.
                    viewModel.onclickDeleteUserName();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 comes from mboundView5, shown only while the password is not empty.
                    viewModel.onclickDeletePassword();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onclickEye();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4 comes from mboundView9, shown only while the captcha is not empty.
                    viewModel.onclickDeleteCaptcha();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onclickCaptcha();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onclickForgetPW();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 7 is mboundView13. The binding does not block this click when input
                    // is incomplete; the grey color and arrow only signal that state.
                    viewModel.onclickLogin();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 8 comes from tvTipsResigter.
                    viewModel.onClickAgreement();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 9 comes from mboundView16.
                    viewModel.onClickPrivacy();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-4 the observed view model fields, bit 5 the view model, bit 6 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
