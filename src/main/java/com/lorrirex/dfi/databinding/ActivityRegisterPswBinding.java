/*
 * Declares typed references to the views of the activity_register_psw layout and a slot for its
 * RegisterPswViewModel, plus static factories that inflate that layout or bind an already inflated
 * view. A concrete subclass fills the view fields through the protected constructor and must
 * implement setViewModel, which is the only code that writes mViewModel.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.login.viewmodel.RegisterPswViewModel;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityRegisterPswBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityPswReset;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final EditText edittextPsw;

  @NonNull
  public final ImageView imageviewEye;

  @NonNull
  public final ImageView imageviewUser;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected RegisterPswViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass may register.
   */
  protected ActivityRegisterPswBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityPswReset, TextView btnFinish, EditText edittextPsw, ImageView imageviewEye,
      ImageView imageviewUser, LinearLayout progress, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPswReset = activityPswReset;
    this.btnFinish = btnFinish;
    this.edittextPsw = edittextPsw;
    this.imageviewEye = imageviewEye;
    this.imageviewUser = imageviewUser;
    this.progress = progress;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable RegisterPswViewModel viewModel);

  @Nullable
  public RegisterPswViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityRegisterPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component along with the layout id to DataBindingUtil.inflate.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityRegisterPswBinding>inflate(inflater, R.layout.activity_register_psw, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityRegisterPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityRegisterPswBinding>inflate(inflater, R.layout.activity_register_psw, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityRegisterPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterPswBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityRegisterPswBinding)bind(component, view, R.layout.activity_register_psw);
  }
}
