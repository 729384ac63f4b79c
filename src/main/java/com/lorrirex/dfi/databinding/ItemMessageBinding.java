/*
 * Declares the public view handles for the message item layout, R.layout.item_message, and static
 * factories that produce a binding for it. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, which hand the layout id
 * to DataBindingUtil or ViewDataBinding.bind. A concrete subclass supplies the located views
 * through the protected constructor.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.widget.CustomTextView;

/**
 * Abstract so that ViewDataBinding's binding methods are left to a subclass; each view field is
 * final and set once in the constructor.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  public final ImageView imageviewMessage;

  public final LinearLayout layoutItems;

  public final CustomTextView layoutReadAll;

  public final CustomTextView textviewContent;

  public final CustomTextView textviewDate;

  public final CustomTextView textviewTitle;

  public final View viewLine;

  /**
   * _localFieldCount is the number of observables the subclass watches and goes straight to
   * ViewDataBinding; the views arrive already located, so this constructor only stores them.
   */
  protected ItemMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewMessage, LinearLayout layoutItems, CustomTextView layoutReadAll,
      CustomTextView textviewContent, CustomTextView textviewDate, CustomTextView textviewTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewMessage = imageviewMessage;
    this.layoutItems = layoutItems;
    this.layoutReadAll = layoutReadAll;
    this.textviewContent = textviewContent;
    this.textviewDate = textviewDate;
    this.textviewTitle = textviewTitle;
    this.viewLine = viewLine;
  }

  public static ItemMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  /**
   * With no parent given, the view is inflated detached: root null and attachToRoot false.
   */
  public static ItemMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated; the cast in the component overload expects that
   * view to come from item_message.
   */
  public static ItemMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(View view, DataBindingComponent component) {
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
