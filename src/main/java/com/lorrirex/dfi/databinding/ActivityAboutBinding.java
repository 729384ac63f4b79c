/*
 * Declares typed handles to the about layout's views and a bindable AboutViewModel slot, and
 * leaves setViewModel to a concrete subclass. Every static inflate and bind method ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_about. Overloads without
 * a DataBindingComponent fill in the default component. The one-argument inflate builds a view
 * with no parent and does not attach it.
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
import android.widget.RelativeLayout;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.mine.viewmodel.AboutViewModel;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityAboutBinding extends ViewDataBinding {

  /**
   * Views from the layout, each set once by the constructor from a fixed slot of the subclass's
   * mapped array, and final so they never change after binding.
   */
  public final View line;

  public final LinearLayout logLl;

  public final TitleBar titlebar;

  public final CustomTextView tvTextTip;

  public final CustomTextView tvUpdate;

  public final RelativeLayout upgradeRl;

  @Bindable
  protected AboutViewModel mViewModel;

  protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View line, LinearLayout logLl, TitleBar titlebar, CustomTextView tvTextTip,
      CustomTextView tvUpdate, RelativeLayout upgradeRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.logLl = logLl;
    this.titlebar = titlebar;
    this.tvTextTip = tvTextTip;
    this.tvUpdate = tvUpdate;
    this.upgradeRl = upgradeRl;
  }

  public abstract void setViewModel(AboutViewModel viewModel);

  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(View view, DataBindingComponent component) {
    // The cast relies on the view's tree coming from activity_about; the default-component
    // overload above routes here.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
