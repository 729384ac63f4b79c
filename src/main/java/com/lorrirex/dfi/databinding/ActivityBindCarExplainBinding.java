/*
 * Declares the abstract binding type for the activity_bind_car_explain layout and the static
 * factories that produce it. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout id, and both bind overloads go through ViewDataBinding.bind and cast the result. The
 * short forms pass DataBindingUtil.getDefaultComponent() as the component. There are no view
 * fields or variables, so the constructor only forwards to ViewDataBinding.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrirex.dfi.R;

public abstract class ActivityBindCarExplainBinding extends ViewDataBinding {

    protected ActivityBindCarExplainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
            );
    }
    @NonNull
    public static ActivityBindCarExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindCarExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated hierarchy is added to root or only takes its
        // layout params from it.
        return (ActivityBindCarExplainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_car_explain, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindCarExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindCarExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and a false attach flag give a detached root with no parent layout params.
        return (ActivityBindCarExplainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_car_explain, null, false, bindingComponent);
    }
    public static ActivityBindCarExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindCarExplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an activity_bind_car_explain hierarchy for this cast to hold.
        return (ActivityBindCarExplainBinding)bind(bindingComponent, view, R.layout.activity_bind_car_explain);
    }
}
