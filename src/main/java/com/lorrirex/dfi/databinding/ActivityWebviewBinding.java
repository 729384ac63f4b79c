/*
 * Declares the typed binding for the activity_webview layout, holding final references to its
 * progress bar, root layout, title bar and web view. Its static inflate and bind helpers wrap data
 * binding calls and return the binding already cast to this type. Each overload without a
 * component argument passes DataBindingUtil's default component to the deprecated overload that
 * takes one.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.widget.TitleBar;

/**
 * Declares view fields only, with no bindable variable, so subclasses have nothing to observe.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBar titlebar;
    @NonNull
    public final WebView webView;

    protected ActivityWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , LinearLayout rootLayout
        , TitleBar titlebar
        , WebView webView
    ) {
        // _localFieldCount tells the base class how many observable registrations to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.titlebar = titlebar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast without a check, so a binding of another type for this layout would
        // throw here.
        return (ActivityWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the caller must attach the returned root view itself.
        return (ActivityWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_webview, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view already inflated from activity_webview and returns the binding for it.
        return (ActivityWebviewBinding)bind(bindingComponent, view, R.layout.activity_webview);
    }
}
