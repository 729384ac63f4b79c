/*
 * Abstract binding type for the activity_start layout, exposing one bindable StartViewModel
 * through getViewModel and an abstract setter. Its factories reduce to two calls,
 * DataBindingUtil.inflate and the inherited bind, each fixed to R.layout.activity_start.
 * Component-less overloads fill in DataBindingUtil.getDefaultComponent(). The object returned is
 * the one DataBinderMapper builds for this id, an ActivityStartBindingImpl, provided the root tag
 * matches.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.StartViewModel;

public abstract class ActivityStartBinding extends ViewDataBinding {

  @Bindable
  protected StartViewModel mViewModel;

  protected ActivityStartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl only records the reference here and does not schedule a rebind.
   */
  public abstract void setViewModel(StartViewModel viewModel);

  public StartViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // With attachToRoot true, the inflated layout is added to root, and the returned binding still
    // wraps the inflated layout's own root.
    return DataBindingUtil.<ActivityStartBinding>inflate(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the view detached for the caller to add later.
    return DataBindingUtil.<ActivityStartBinding>inflate(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(View view, DataBindingComponent component) {
    // Fails inside the mapper when the view is untagged or carries another layout's tag.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
