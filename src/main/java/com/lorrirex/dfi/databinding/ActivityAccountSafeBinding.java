/*
 * Declares typed handles to the account-safety screen's views and a bindable AccountSafeViewModel,
 * leaving setViewModel to a concrete subclass. Each static inflate and bind method resolves to
 * R.layout.activity_account_safe through DataBindingUtil.inflate or ViewDataBinding.bind. When no
 * DataBindingComponent is passed, the default one is supplied. The one-argument inflate builds a
 * detached view with no parent.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel;

public abstract class ActivityAccountSafeBinding extends ViewDataBinding {

  /**
   * Final fields set once by the constructor; the subclass passes them in from fixed slots of its
   * mapped view array.
   */
  public final LinearLayout about;

  public final LinearLayout about2;

  public final LinearLayout delAccount;

  public final ImageView rightArrowId;

  public final LinearLayout unbindcar;

  @Bindable
  protected AccountSafeViewModel mViewModel;

  protected ActivityAccountSafeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout about, LinearLayout about2, LinearLayout delAccount, ImageView rightArrowId,
      LinearLayout unbindcar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.about2 = about2;
    this.delAccount = delAccount;
    this.rightArrowId = rightArrowId;
    this.unbindcar = unbindcar;
  }

  public abstract void setViewModel(AccountSafeViewModel viewModel);

  /**
   * Returns the model last stored by setViewModel, or null before any model is set.
   */
  public AccountSafeViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityAccountSafeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.<ActivityAccountSafeBinding>inflate(inflater, R.layout.activity_account_safe, root, attachToRoot, component);
  }

  public static ActivityAccountSafeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // A null root with attachToRoot false gives a detached view with no parent to take layout
    // parameters from.
    return DataBindingUtil.<ActivityAccountSafeBinding>inflate(inflater, R.layout.activity_account_safe, null, false, component);
  }

  public static ActivityAccountSafeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding bind(View view, DataBindingComponent component) {
    // The cast relies on the view's tree coming from activity_account_safe.
    return (ActivityAccountSafeBinding)bind(component, view, R.layout.activity_account_safe);
  }
}
