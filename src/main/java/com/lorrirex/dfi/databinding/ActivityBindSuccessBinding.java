/*
 * Declares the abstract binding type for the activity_bind_success layout: four public view
 * fields, a bindable BindCarSuccessViewModel, and static factories. Subclasses pass the views,
 * already cast from the bindings array, to the constructor and implement setViewModel.
 * getViewModel reads the protected mViewModel field that those subclasses write. Every inflate
 * overload ends in DataBindingUtil.inflate with the layout id, and both bind overloads end in
 * ViewDataBinding.bind; the shorter forms supply DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.bindcar.viewmodel.BindCarSuccessViewModel;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityBindSuccessBinding extends ViewDataBinding {
    @NonNull
    public final com.lorrirex.dfi.widget.TitleBar titlebar;
    @NonNull
    public final android.widget.ImageView tvBindSuccess;
    @NonNull
    public final com.lorrirex.dfi.widget.CustomTextView tvTips;
    @NonNull
    public final android.widget.LinearLayout vProgress;
    // variables
    @Bindable
    protected BindCarSuccessViewModel mViewModel;

    protected ActivityBindSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TitleBar titlebar
        , ImageView tvBindSuccess
        , CustomTextView tvTips
        , LinearLayout vProgress
        ) {
        // localFieldCount sizes the base class's storage for observed fields, and the
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.titlebar = titlebar;
        this.tvBindSuccess = tvBindSuccess;
        this.tvTips = tvTips;
        this.vProgress = vProgress;
    }
    /**
     * Implementations must store the value in mViewModel, because getViewModel returns that field.
     */
    public abstract void setViewModel(@Nullable BindCarSuccessViewModel viewModel);
    @Nullable
    public BindCarSuccessViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates, so every inflation path converges on the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the returned hierarchy
        // stays detached.
        return (ActivityBindSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false inflates a detached hierarchy with no parent layout params.
        return (ActivityBindSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_success, null, false, bindingComponent);
    }
    public static ActivityBindSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an activity_bind_success hierarchy for this cast to hold.
        return (ActivityBindSuccessBinding)bind(bindingComponent, view, R.layout.activity_bind_success);
    }
}
