/*
 * Abstract binding for the show-VIN layout. It exposes the progress LinearLayout, the TitleBar and
 * a tips CustomTextView, plus a bindable ShowVinViewModel. The static inflate and bind overloads
 * all end in DataBindingUtil.inflate or bind with R.layout.activity_show_vin, using
 * DataBindingUtil's default component unless one is passed. The subclass implements setViewModel
 * and all binding work; these public fields are only references to views that have ids.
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
import com.lorrirex.dfi.ui.bindcar.viewmodel.ShowVinViewModel;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityShowVinBinding extends ViewDataBinding {
  /**
   * This and the other two public views have no expressions, so the subclass never changes them
   * during binding.
   */
  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final CustomTextView tvTips;

  @Bindable
  protected ShowVinViewModel mViewModel;

  protected ActivityShowVinBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout progress, TitleBar titlebar, CustomTextView tvTips) {
    // _localFieldCount is the number of observable slots the subclass watches; the subclass passes
    // 1 for vin_code.
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.titlebar = titlebar;
    this.tvTips = tvTips;
  }

  public abstract void setViewModel(@Nullable ShowVinViewModel viewModel);

  @Nullable
  public ShowVinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShowVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root provides only layout params and the view is not added to
    // it.
    return DataBindingUtil.<ActivityShowVinBinding>inflate(inflater, R.layout.activity_show_vin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowVinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so no container layout params are applied.
    return DataBindingUtil.<ActivityShowVinBinding>inflate(inflater, R.layout.activity_show_vin, null, false, component);
  }

  public static ActivityShowVinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowVinBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of an inflated activity_show_vin layout.
    return (ActivityShowVinBinding)bind(component, view, R.layout.activity_show_vin);
  }
}
