/*
 * Abstract binding for the register-success layout. It holds typed references to the root
 * LinearLayout, the progress LinearLayout, the TitleBar and the bindable RegisterSuccessViewModel.
 * Every static inflate and bind factory ends in DataBindingUtil.inflate or bind with
 * R.layout.activity_register_success, so callers get a concrete subclass but work through this
 * type. The subclass implements setViewModel and schedules the rebind.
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
import android.widget.LinearLayout;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.login.viewmodel.RegisterSuccessViewModel;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityPswReset;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stored here so getViewModel works on the base type; the subclass's setViewModel writes it.
   */
  @Bindable
  protected RegisterSuccessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ActivityRegisterSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityPswReset, LinearLayout progress, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPswReset = activityPswReset;
    this.progress = progress;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable RegisterSuccessViewModel viewModel);

  @Nullable
  public RegisterSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on whatever DataBindingUtil holds as the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, LayoutInflater uses root only for layout params and does not add
    // the view to it.
    return DataBindingUtil.<ActivityRegisterSuccessBinding>inflate(inflater, R.layout.activity_register_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view gets no container layout params until it is added
    // somewhere.
    return DataBindingUtil.<ActivityRegisterSuccessBinding>inflate(inflater, R.layout.activity_register_success, null, false, component);
  }

  public static ActivityRegisterSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSuccessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an inflated activity_register_success layout for the cast result to
    // be meaningful.
    return (ActivityRegisterSuccessBinding)bind(component, view, R.layout.activity_register_success);
  }
}
