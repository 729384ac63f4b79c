/*
 * Declares the typed binding for fragment_login. It holds nine final view references and a
 * bindable LoginFragmentViewModel that subclasses set through setViewModel. The views are the
 * agreeIv and agreeLy views, three EditTexts (captcha, password, username), three ImageViews and
 * the tvTipsResigter text view. Its static inflate and bind helpers fall back to DataBindingUtil's
 * default component and return the binding already cast to this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel;
import com.lorrirex.dfi.widget.CustomTextView;

/**
 * Declares the view fields and the bindable model only; the binding logic lives in a subclass.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView agreeIv;
    @NonNull
    public final LinearLayout agreeLy;
    @NonNull
    public final EditText edittextCaptcha;
    @NonNull
    public final EditText edittextPw;
    @NonNull
    public final EditText edittextUsername;
    @NonNull
    public final ImageView imageviewEye;
    @NonNull
    public final ImageView imageviewPsw;
    @NonNull
    public final ImageView imageviewUser;
    @NonNull
    public final CustomTextView tvTipsResigter;
    /**
     * Exposed through getViewModel; it stays null until setViewModel runs.
     */
    @Bindable
    protected LoginFragmentViewModel mViewModel;

    /**
     * The view parameters follow the field names in alphabetical order, not their order in the
     * layout. A subclass must pass its mapped views in exactly this order, or the casts and
     * assignments mismatch.
     */
    protected FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView agreeIv
        , LinearLayout agreeLy
        , EditText edittextCaptcha
        , EditText edittextPw
        , EditText edittextUsername
        , ImageView imageviewEye
        , ImageView imageviewPsw
        , ImageView imageviewUser
        , CustomTextView tvTipsResigter
    ) {
        // _localFieldCount sizes the observable registrations the base class will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeIv = agreeIv;
        this.agreeLy = agreeLy;
        this.edittextCaptcha = edittextCaptcha;
        this.edittextPw = edittextPw;
        this.edittextUsername = edittextUsername;
        this.imageviewEye = imageviewEye;
        this.imageviewPsw = imageviewPsw;
        this.imageviewUser = imageviewUser;
        this.tvTipsResigter = tvTipsResigter;
    }
    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable LoginFragmentViewModel ViewModel);
    @Nullable
    public LoginFragmentViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root is attached to root only when attachToRoot is true; the result is cast
        // without a check.
        return (FragmentLoginBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the caller adds the returned root view.
        return (FragmentLoginBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        // Passes the default component on to the deprecated two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view already inflated from fragment_login and returns its binding cast to this
        // type.
        return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
    }
}
