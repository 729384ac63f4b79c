/*
 * Declares the typed binding for dialog_fingerprint_identify, holding the title text view and a
 * bindable FingerprintIdentifyDialog used as the view model. Its static inflate and bind helpers
 * return the binding already cast to this type. The binding component is typed as Object here, and
 * the four-argument and two-argument inflate overloads go through ViewDataBinding.inflateInternal,
 * not DataBindingUtil.inflate.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.fingerprint.FingerprintIdentifyDialog;

public abstract class DialogFingerprintIdentifyBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView textviewTitle;
    /**
     * The field can be read through getViewModel; it is set only through the abstract
     * setViewModel.
     */
    @Bindable
    protected FingerprintIdentifyDialog mViewModel;

    protected DialogFingerprintIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView textviewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textviewTitle = textviewTitle;
    }
    /**
     * Subclasses store the model here and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable FingerprintIdentifyDialog ViewModel);
    @Nullable
    public FingerprintIdentifyDialog getViewModel() { return mViewModel; }

    @NonNull
    public static DialogFingerprintIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFingerprintIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and casts the result to this type without checking it.
        return (DialogFingerprintIdentifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fingerprint_identify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogFingerprintIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFingerprintIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attach, so the caller places the returned root view.
        return (DialogFingerprintIdentifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fingerprint_identify, null, false, bindingComponent);
    }
    @NonNull
    public static DialogFingerprintIdentifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFingerprintIdentifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view already inflated from dialog_fingerprint_identify.
        return (DialogFingerprintIdentifyBinding)bind(bindingComponent, view, R.layout.dialog_fingerprint_identify);
    }
}
