/*
 * Abstract binding for the scan-failure layout. It exposes only a bindable ScanFailViewModel and
 * no public view fields. The static inflate and bind overloads all end in
 * DataBindingUtil.inflate or bind with R.layout.activity_scan_fail, using
 * DataBindingUtil's default component unless a component is passed. setViewModel is left to the
 * concrete subclass.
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

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.bindcar.viewmodel.ScanFailViewModel;

public abstract class ActivityScanFailBinding extends ViewDataBinding {
  /**
   * getViewModel returns this field, and the subclass's setViewModel writes it.
   */
  @Bindable
  protected ScanFailViewModel mViewModel;

  /**
   * No view parameters are taken because the subclass keeps all of this layout's views as private
   * fields.
   */
  protected ActivityScanFailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ScanFailViewModel viewModel);

  @Nullable
  public ScanFailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScanFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root gives only layout params and the view is not added to it.
    return DataBindingUtil.<ActivityScanFailBinding>inflate(inflater, R.layout.activity_scan_fail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so no container layout params are applied.
    return DataBindingUtil.<ActivityScanFailBinding>inflate(inflater, R.layout.activity_scan_fail, null, false, component);
  }

  public static ActivityScanFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanFailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of an inflated activity_scan_fail layout.
    return (ActivityScanFailBinding)bind(component, view, R.layout.activity_scan_fail);
  }
}
