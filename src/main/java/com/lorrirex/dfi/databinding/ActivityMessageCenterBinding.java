/*
 * Gives typed access to the views of the activity_message_center layout, the message list
 * container and its title bar, together with a bindable MessageCenterViewModel slot. The static
 * inflate and bind methods pass R.layout.activity_message_center to the data binding library,
 * which returns the concrete binding for that layout cast to this type.
 * ActivityMessageCenterBindingImpl provides setViewModel and hands the looked-up views to the
 * protected constructor.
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
import com.lorrirex.dfi.ui.home.viewmodel.MessageCenterViewModel;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMessageList;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Stays null until setViewModel stores a view model; getViewModel returns it unchanged.
   */
  @Bindable
  protected MessageCenterViewModel mViewModel;

  /**
   * Takes views already resolved from the layout and keeps them in final fields, so they stay the
   * same for the life of the binding.
   */
  protected ActivityMessageCenterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutMessageList, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMessageList = layoutMessageList;
    this.titlebar = titlebar;
  }

  public abstract void setViewModel(@Nullable MessageCenterViewModel viewModel);

  @Nullable
  public MessageCenterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the library's default binding component; with attachToRoot false the parent
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMessageCenterBinding)DataBindingUtil.<ActivityMessageCenterBinding>inflate(inflater, R.layout.activity_message_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMessageCenterBinding)DataBindingUtil.<ActivityMessageCenterBinding>inflate(inflater, R.layout.activity_message_center, null, false, component);
  }

  /**
   * Builds the binding for a view tree already inflated from activity_message_center, without
   * inflating it again.
   */
  public static ActivityMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMessageCenterBinding)bind(component, view, R.layout.activity_message_center);
  }
}
