/*
 * Declares the binding type for the activity_unbind_success layout. It exposes the reason input,
 * the reason list, the title bar and vProgress, together with a bindable
 * UnBindCarSuccessViewModel. The static inflate and bind overloads resolve the layout through
 * DataBindingUtil. The shorter overloads pass its default component on to the deprecated ones that
 * take a component. A subclass implements setViewModel and keeps mViewModel, which getViewModel
 * reads back.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.bindcar.viewmodel.UnBindCarSuccessViewModel;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityUnbindSuccessBinding extends ViewDataBinding {

  /**
   * Text box for a typed reason; all four view fields are fixed by the constructor and never
   * reassigned.
   */
  public final EditText edittextReason;

  public final RecyclerView reasonList;

  public final TitleBar titlebar;

  public final View vProgress;

  @Bindable
  protected UnBindCarSuccessViewModel mViewModel;

  protected ActivityUnbindSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText edittextReason, RecyclerView reasonList, TitleBar titlebar, View vProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edittextReason = edittextReason;
    this.reasonList = reasonList;
    this.titlebar = titlebar;
    this.vProgress = vProgress;
  }

  public abstract void setViewModel(UnBindCarSuccessViewModel viewModel);

  public UnBindCarSuccessViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityUnbindSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnbindSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // With attachToRoot false, root only lends its layout parameters; with true, the inflated view
    // is added to root.
    return DataBindingUtil.<ActivityUnbindSuccessBinding>inflate(inflater, R.layout.activity_unbind_success, root, attachToRoot, component);
  }

  public static ActivityUnbindSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnbindSuccessBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // No parent is given, so the returned root is not attached anywhere.
    return DataBindingUtil.<ActivityUnbindSuccessBinding>inflate(inflater, R.layout.activity_unbind_success, null, false, component);
  }

  public static ActivityUnbindSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnbindSuccessBinding bind(View view, DataBindingComponent component) {
    // Casts the binding found for view under this layout id.
    return (ActivityUnbindSuccessBinding)bind(component, view, R.layout.activity_unbind_success);
  }
}
