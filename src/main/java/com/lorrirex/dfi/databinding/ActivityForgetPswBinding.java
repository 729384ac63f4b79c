/*
 * Declares the abstract binding type for the activity_forget_psw layout, with five view fields, a
 * bindable ForgetPswViewModel and static factories. A subclass passes the already cast views to
 * the constructor, which stores each one in a final field. The subclass also implements
 * setViewModel to fill the protected mViewModel that getViewModel returns. The inflate overloads
 * go through DataBindingUtil.inflate with the layout id and the bind overloads through
 * ViewDataBinding.bind. The short forms fill in DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.login.viewmodel.ForgetPswViewModel;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityForgetPswBinding extends ViewDataBinding {
    /**
     * The view fields are public and final, so callers reach the views directly after binding, and
     * each one is assigned exactly once in the constructor.
     */
    @NonNull
    public final com.lorrirex.dfi.widget.CustomTextView btnRegisterNext;
    @NonNull
    public final android.widget.EditText etForgetPhone;
    @NonNull
    public final android.widget.EditText etForgetPswCode;
    @NonNull
    public final com.lorrirex.dfi.widget.TitleBar titleView;
    @NonNull
    public final com.lorrirex.dfi.widget.CustomTextView tvRegisterCode;
    // variables
    @Bindable
    protected ForgetPswViewModel mViewModel;

    protected ActivityForgetPswBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomTextView btnRegisterNext
        , EditText etForgetPhone
        , EditText etForgetPswCode
        , TitleBar titleView
        , CustomTextView tvRegisterCode
        ) {
        // localFieldCount is handed to ViewDataBinding, which sizes its storage for observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.btnRegisterNext = btnRegisterNext;
        this.etForgetPhone = etForgetPhone;
        this.etForgetPswCode = etForgetPswCode;
        this.titleView = titleView;
        this.tvRegisterCode = tvRegisterCode;
    }
    /**
     * Abstract, so each implementation decides whether a new view model marks flags dirty and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable ForgetPswViewModel viewModel);
    @Nullable
    public ForgetPswViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates, so every inflation path ends in
        // DataBindingUtil.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated hierarchy is added to root or only takes
        // root's layout params.
        return (ActivityForgetPswBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forget_psw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and a false attach flag give a detached root with no parent layout params.
        return (ActivityForgetPswBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forget_psw, null, false, bindingComponent);
    }
    public static ActivityForgetPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityForgetPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of an activity_forget_psw hierarchy.
        return (ActivityForgetPswBinding)bind(bindingComponent, view, R.layout.activity_forget_psw);
    }
}
