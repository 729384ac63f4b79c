/*
 * Gives typed access to the bind-car layout's progress container and title bar. It also holds a
 * bindable BindCarViewModel that a concrete subclass must store through setViewModel. The static
 * inflate and bind methods all resolve to R.layout.activity_bind_car, using the default component
 * when none is given. The one-argument inflate creates a view with no parent and does not attach
 * it.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.bindcar.viewmodel.BindCarViewModel;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityBindCarBinding extends ViewDataBinding {

  /**
   * Set once by the constructor from the subclass's mapped views and never reassigned.
   */
  public final LinearLayout progress;

  public final TitleBar titleBar;

  @Bindable
  protected BindCarViewModel mViewModel;

  protected ActivityBindCarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout progress, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(BindCarViewModel viewModel);

  public BindCarViewModel getViewModel() {
    // Null until setViewModel has been called on the concrete subclass.
    return mViewModel;
  }

  public static ActivityBindCarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return DataBindingUtil.<ActivityBindCarBinding>inflate(inflater, R.layout.activity_bind_car, root, attachToRoot, component);
  }

  public static ActivityBindCarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCarBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<ActivityBindCarBinding>inflate(inflater, R.layout.activity_bind_car, null, false, component);
  }

  public static ActivityBindCarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCarBinding bind(View view, DataBindingComponent component) {
    // Works only for a view whose tree came from activity_bind_car, since the result is cast to
    // this type.
    return (ActivityBindCarBinding)bind(component, view, R.layout.activity_bind_car);
  }
}
