/*
 * Declares the login screen's binding: the five views it exposes (a frame, two text views and two
 * clickable rows) and a LoginViewModel slot. Every static inflate and bind form resolves
 * R.layout.activity_login through DataBindingUtil and casts the result to this type; the shorter
 * forms fill in the default DataBindingComponent. The concrete class supplies setViewModel.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.login.viewmodel.LoginViewModel;
import com.lorrirex.dfi.widget.CustomTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor from the views found in the layout.
     */
    public final FrameLayout frame;
    public final CustomTextView login;
    public final LinearLayout loginClick;
    public final CustomTextView register;
    public final LinearLayout registerClick;
    @Bindable
    protected LoginViewModel mViewModel;

    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frame, CustomTextView login, LinearLayout loginClick, CustomTextView register, LinearLayout registerClick) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.login = login;
        this.loginClick = loginClick;
        this.register = register;
        this.registerClick = registerClick;
    }

    /**
     * Inflates with root as the parent. With attachToRoot false, the new view is not added to
     * root, but root still supplies its layout parameters.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the root view has no layout parameters until it is added
     * somewhere.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from R.layout.activity_login instead of inflating a new one.
     */
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.activity_login);
    }

    /**
     * Returns null until a model has been set.
     */
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LoginViewModel ViewModel);
}
