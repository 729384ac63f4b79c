/*
 * Declares the binding base for the fragment_register layout. It keeps the views that have ids as
 * public fields, holds a @Bindable RegisterFragmentViewModel, and offers static inflate and bind
 * factories that all go through DataBindingUtil. setViewModel is abstract, so the concrete binding
 * DataBindingUtil creates for the layout decides how the model reaches the views.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel;
import com.lorrirex.dfi.widget.CustomTextView;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
    public final ImageView agreeIv;
    public final LinearLayout agreeLy;
    public final EditText edittextCaptcha;
    public final EditText edittextUsername;
    public final ImageView imageviewUser;
    public final CustomTextView tvTipsResigter;


    /**
     * Protected so the concrete binding can assign it in setViewModel; getViewModel returns it as
     * it is, null until set.
     */
    @Bindable
    protected RegisterFragmentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete binding registers; the views
     * arrive already resolved from the inflated layout.
     */
    protected FragmentRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView agreeIv, LinearLayout agreeLy, EditText edittextCaptcha, EditText edittextUsername,
        ImageView imageviewUser, CustomTextView tvTipsResigter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeIv = agreeIv;
        this.agreeLy = agreeLy;
        this.edittextCaptcha = edittextCaptcha;
        this.edittextUsername = edittextUsername;
        this.imageviewUser = imageviewUser;
        this.tvTipsResigter = tvTipsResigter;
    }

    public abstract void setViewModel(RegisterFragmentViewModel viewModel);

    public RegisterFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Overloads without a component use the default component; the deprecated ones take one
     * explicitly.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return DataBindingUtil.<FragmentRegisterBinding>inflate(inflater, R.layout.fragment_register, root, attachToRoot, component);
    }
    public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // A null parent with no attach gives a detached view tree, so the caller must add
        // getRoot() to a parent itself.
        return DataBindingUtil.<FragmentRegisterBinding>inflate(inflater, R.layout.fragment_register, null, false, component);
    }
    public static FragmentRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegisterBinding bind(View view, DataBindingComponent component) {
        // Binds an already inflated view, passing R.layout.fragment_register as the expected
        // layout; the cast assumes the returned binding has this type.
        return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
    }
}
