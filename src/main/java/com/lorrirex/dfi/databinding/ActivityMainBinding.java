/*
 * Holds typed references to the views of the activity_main layout and a bindable MainViewModel
 * slot. The static inflate and bind methods pass R.layout.activity_main to the data binding
 * library, which builds the concrete binding for that layout and returns it cast to this type.
 * ActivityMainBindingImpl supplies setViewModel and fills the view fields through the protected
 * constructor. A caller first inflates the layout or binds an already inflated root view, then
 * sets the view model so its values reach the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.MainViewModel;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.HomeTitleBar;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carImage;

  @NonNull
  public final LinearLayout llBindCertified;

  @NonNull
  public final LinearLayout llCallCenter;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llUnbindUncertified;

  @NonNull
  public final HomeTitleBar titlebar;

  @NonNull
  public final CustomTextView tvBind;

  @NonNull
  public final CustomTextView tvCarType;

  @NonNull
  public final CustomTextView tvLoginRegister;

  @NonNull
  public final CustomTextView tvRealName;

  @NonNull
  public final CustomTextView tvVerifyStatus;

  /**
   * Assigned only through the subclass's setViewModel and returned as is by getViewModel, so it
   * stays null until a view model is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Receives the views already looked up by the subclass and keeps them in final fields, so they
   * never change for the life of the binding; _localFieldCount tells the base class how many
   * observables this binding can register listeners for.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView carImage, LinearLayout llBindCertified, LinearLayout llCallCenter,
      LinearLayout llGuide, LinearLayout llMessage, LinearLayout llUnbindUncertified,
      HomeTitleBar titlebar, CustomTextView tvBind, CustomTextView tvCarType,
      CustomTextView tvLoginRegister, CustomTextView tvRealName, CustomTextView tvVerifyStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.llBindCertified = llBindCertified;
    this.llCallCenter = llCallCenter;
    this.llGuide = llGuide;
    this.llMessage = llMessage;
    this.llUnbindUncertified = llUnbindUncertified;
    this.titlebar = titlebar;
    this.tvBind = tvBind;
    this.tvCarType = tvCarType;
    this.tvLoginRegister = tvLoginRegister;
    this.tvRealName = tvRealName;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component; with attachToRoot false the parent only supplies
   * layout parameters, and the caller adds the returned root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
   * hierarchy.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_main instead of inflating a new one; the view
   * must come from that layout for the library to build this binding.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
