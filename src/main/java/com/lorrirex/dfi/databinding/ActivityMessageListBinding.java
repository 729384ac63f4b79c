/*
 * Gives typed access to the activity_message_list layout's refresh container, list and title bar,
 * plus a bindable MessageListViewModel slot. The static inflate and bind methods pass
 * R.layout.activity_message_list to the data binding library, which returns the concrete binding
 * cast to this type. ActivityMessageListBindingImpl supplies setViewModel and the view references
 * for the protected constructor; callers inflate or bind, then set the view model.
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
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.home.viewmodel.MessageListViewModel;
import com.lorrirex.dfi.widget.TitleBar;

public abstract class ActivityMessageListBinding extends ViewDataBinding {
  /**
   * The SmartRefreshLayout that holds the list; its visibility is switched opposite to the
   * empty-state panel by the view model's isNoData flag.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected MessageListViewModel mViewModel;

  protected ActivityMessageListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout layoutRefresh, ListView listView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable MessageListViewModel viewModel);

  @Nullable
  public MessageListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default component; attachToRoot decides whether the inflated tree is added
   * to root straight away.
   */
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMessageListBinding)DataBindingUtil.<ActivityMessageListBinding>inflate(inflater, R.layout.activity_message_list, root, attachToRoot, component);
  }

  /**
   * With no parent the result is not attached, and the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMessageListBinding)DataBindingUtil.<ActivityMessageListBinding>inflate(inflater, R.layout.activity_message_list, null, false, component);
  }

  /**
   * Creates the binding for a view tree already inflated from activity_message_list.
   */
  public static ActivityMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMessageListBinding)bind(component, view, R.layout.activity_message_list);
  }
}
