/*
 * Gives typed access to the activity_modify_psw layout's old and new password inputs, the two eye
 * icons and the title view, plus a bindable ModifyPswViewModel slot. The static inflate and bind
 * methods pass R.layout.activity_modify_psw to the data binding library, which returns the
 * concrete binding for that layout cast to this type. A subclass supplies setViewModel and the
 * view references for the protected constructor; callers inflate or bind, then set the view model.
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

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.mine.viewmodel.ModifyPswViewModel;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityModifyPswBinding extends ViewDataBinding {
  @NonNull
  public final EditText etModifyPswNew;

  @NonNull
  public final EditText etModifyPswOld;

  @NonNull
  public final ImageView imageviewEyeNew;

  @NonNull
  public final ImageView imageviewEyeOld;

  @NonNull
  public final TitleBar titleView;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected ModifyPswViewModel mViewModel;

  /**
   * Stores the views passed in by the subclass in final fields; _localFieldCount is how many
   * observables the binding can register listeners for.
   */
  protected ActivityModifyPswBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etModifyPswNew, EditText etModifyPswOld, ImageView imageviewEyeNew,
      ImageView imageviewEyeOld, TitleBar titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etModifyPswNew = etModifyPswNew;
    this.etModifyPswOld = etModifyPswOld;
    this.imageviewEyeNew = imageviewEyeNew;
    this.imageviewEyeOld = imageviewEyeOld;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ModifyPswViewModel viewModel);

  @Nullable
  public ModifyPswViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; attachToRoot decides whether root receives the
   * inflated tree or only lends layout parameters.
   */
  @NonNull
  public static ActivityModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityModifyPswBinding)DataBindingUtil.<ActivityModifyPswBinding>inflate(inflater, R.layout.activity_modify_psw, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityModifyPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityModifyPswBinding)DataBindingUtil.<ActivityModifyPswBinding>inflate(inflater, R.layout.activity_modify_psw, null, false, component);
  }

  /**
   * Builds the binding around a view tree already inflated from activity_modify_psw, without
   * inflating again.
   */
  public static ActivityModifyPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the cast to ActivityModifyPswBinding holds only when the view was
   * inflated from this layout.
   */
  @Deprecated
  public static ActivityModifyPswBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityModifyPswBinding)bind(component, view, R.layout.activity_modify_psw);
  }
}
