/*
 * Binds the account-safety screen to an AccountSafeViewModel. The model's isBindcar and isLogin
 * observables drive view visibility, and six click listeners forward taps through
 * _internalCallbackOnClick to model actions. A model change or an observable change sets bits in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings then snapshots and
 * clears those bits and updates only the views whose masks match. The listeners are attached only
 * on a pass that carries the 0x8 bit from invalidateAll.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding implements com.lorrirex.dfi.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    private static final android.util.SparseIntArray sViewsWithIds ;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only right_arrow_id is found by id, at slot 9; the other mapped views fill slots 0 to 8.
        sViewsWithIds.put(R.id.right_arrow_id, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views kept only here: mboundView1 and mboundView8 follow isLogin, mboundView4 follows
     * isBindcar, and mboundView2 and mboundView8 also take clicks.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView4;
    private final com.lorrirex.dfi.widget.CustomTextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Source ids are mCallback16 1, mCallback17 2, mCallback18 3, mCallback19 4, mCallback20 5 and
     * mCallback21 6; _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public ActivityAccountSafeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the root's view tree into a 10-slot array, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, id 0 for isBindcar and id 1 for isLogin; the slots passed up
        // are about 6, about2 7, delAccount 5, rightArrowId 9 and unbindcar 3.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.about.setTag(null);
        this.about2.setTag(null);
        this.delAccount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.lorrirex.dfi.widget.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.lorrirex.dfi.widget.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.unbindcar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.lorrirex.dfi.generated.callback.OnClickListener(this, 5);
        // Replaces the all-ones field initializer with just 0x8, which every mask in
        // executeBindings contains, so the first pass reads both observables and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Set bits, including ones added while a pass is running, mean a pass is still
            // pending.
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
            setViewModel((com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel) variable);
        }
        else {
            // Any id other than viewModel is left unhandled and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside masks 0xd and 0xe, so a new model re-reads and re-registers both
            // observables, while the listeners, which need 0x8, stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings; any other id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBindcar((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLogin((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBindcar(ObservableBoolean ViewModelIsBindcar, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the base class request a rebind; bit 0x1 then selects the isBindcar
            // branch through mask 0xd.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLogin(ObservableBoolean ViewModelIsLogin, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            // Bit 0x2 selects the isLogin branch through mask 0xe.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under one lock, so changes made during this pass set fresh
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsBindcarGet = false;
        int viewModelIsBindcarViewGONEViewVISIBLE = 0;
        com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel viewModel = mViewModel;
        int viewModelIsLoginViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoginGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // Example: isBindcar turning true sets 0x1; 0x1 & 0xd is nonzero and 0x1 & 0xe is
                // zero, so only mboundView4 is updated, to GONE.
                if ((dirtyFlags & 0xdL) != 0) {
                        ObservableBoolean viewModelIsBindcar = null;

                        if (viewModel != null) {
                            // read viewModel.isBindcar
                            viewModelIsBindcar = viewModel.isBindcar;
                        }
                        // Moves observation slot 0 onto the current model's field; with a null
                        // model nothing is observed there and the value stays false.
                        updateRegistration(0, viewModelIsBindcar);

                        if (viewModelIsBindcar != null) {
                            viewModelIsBindcarGet = viewModelIsBindcar.get();
                        }
                        if ((dirtyFlags & 0xdL) != 0) {
                            if (viewModelIsBindcarGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read viewModel.isBindcar ? View.GONE : View.VISIBLE
                        viewModelIsBindcarViewGONEViewVISIBLE = ((viewModelIsBindcarGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mirrors the isBindcar branch with the result inverted: a true isLogin gives
                // VISIBLE, while false or no model gives GONE.
                if ((dirtyFlags & 0xeL) != 0) {
                        ObservableBoolean viewModelIsLogin = null;

                        if (viewModel != null) {
                            // read viewModel.isLogin
                            viewModelIsLogin = viewModel.isLogin;
                        }
                        // Slot 1 tracks isLogin the same way slot 0 tracks isBindcar, so a change
                        // reaches onChangeViewModelIsLogin.
                        updateRegistration(1, viewModelIsLogin);

                        if (viewModelIsLogin != null) {
                            viewModelIsLoginGet = viewModelIsLogin.get();
                        }
                        if ((dirtyFlags & 0xeL) != 0) {
                            if (viewModelIsLoginGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read viewModel.isLogin ? View.VISIBLE : View.GONE
                        viewModelIsLoginViewVISIBLEViewGONE = ((viewModelIsLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Both views share the isLogin result, so with isLogin false or no model both are
            // hidden, including the logout entry mboundView8.
            this.mboundView1.setVisibility(viewModelIsLoginViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelIsLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Clicks map as follows: about to onClickAbout, about2 to onClickAbout2, delAccount to
            // DelAccount, mboundView2 to modifyPassword, mboundView8 to logOut, and unbindcar to
            // unBindOrBind.
            this.about.setOnClickListener(mCallback19);
            this.about2.setOnClickListener(mCallback20);
            this.delAccount.setOnClickListener(mCallback18);
            this.mboundView2.setOnClickListener(mCallback16);
            this.mboundView8.setOnClickListener(mCallback21);
            this.unbindcar.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model, isBindcar reads false and this view is shown.
            this.mboundView4.setVisibility(viewModelIsBindcarViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mViewModel, so the model called is the one current at click time, and
        // a null model makes the tap do nothing; only bits 0x1 to 0x8 are ever stored in
        // mDirtyFlags, while 0x10 to 0x80 are set only on the local copy in executeBindings.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.modifyPassword();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.unBindOrBind();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.DelAccount();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickAbout();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickAbout2();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.logOut();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBindcar
        flag 1 (0x2L): viewModel.isLogin
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isBindcar ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.isBindcar ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.isLogin ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isLogin ? View.VISIBLE : View.GONE
    flag mapping end*/
}
