/*
 * Declares the binding for the layout activity_login_car_machine_by_scan. It exposes a cancel
 * button, a login button, an image, a title bar and a tips text view, and holds a
 * LoginCarMachineByScanViewModel. Every static inflate and bind form resolves that layout through
 * DataBindingUtil and casts the result to this type; the shorter forms fill in the default
 * DataBindingComponent. The concrete class sets the model and wires the buttons.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.bindcar.viewmodel.LoginCarMachineByScanViewModel;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.TitleBar;

/**
 * 车机扫码登录
 */
public abstract class ActivityLoginCarMachineByScanBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor from the views found in the layout.
     */
    public final Button btnCancel;
    public final Button btnLogin;
    public final ImageView ivCarMachine;
    public final TitleBar titleBar;
    public final CustomTextView tvTips;
    @Bindable
    protected LoginCarMachineByScanViewModel mViewModel;

    protected ActivityLoginCarMachineByScanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnCancel, Button btnLogin, ImageView ivCarMachine, TitleBar titleBar, CustomTextView tvTips) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnLogin = btnLogin;
        this.ivCarMachine = ivCarMachine;
        this.titleBar = titleBar;
        this.tvTips = tvTips;
    }

    /**
     * Inflates with root as the parent; attachToRoot decides whether the new view is also added to
     * root.
     */
    public static ActivityLoginCarMachineByScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static ActivityLoginCarMachineByScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginCarMachineByScanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_car_machine_by_scan, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and does not attach the view anywhere.
     */
    public static ActivityLoginCarMachineByScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static ActivityLoginCarMachineByScanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return (ActivityLoginCarMachineByScanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_car_machine_by_scan, null, false, bindingComponent);
    }

    /**
     * Wraps an already-inflated view of this layout instead of inflating a new one.
     */
    public static ActivityLoginCarMachineByScanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityLoginCarMachineByScanBinding bind(View view, DataBindingComponent bindingComponent) {
        return (ActivityLoginCarMachineByScanBinding) bind(bindingComponent, view, R.layout.activity_login_car_machine_by_scan);
    }

    /**
     * Returns null until a model has been set.
     */
    public LoginCarMachineByScanViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LoginCarMachineByScanViewModel ViewModel);
}
