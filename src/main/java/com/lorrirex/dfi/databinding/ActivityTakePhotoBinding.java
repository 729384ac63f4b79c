/*
 * Declares the binding type for the activity_take_photo layout. It exposes the layout's
 * SurfaceView and a bindable TakePhotoViewModel, and offers static factories. Each inflate
 * overload without a component passes DataBindingUtil's default component to the overload that
 * takes one, and that overload inflates R.layout.activity_take_photo. The bind overloads wrap an
 * existing view the same way. Subclasses supply setViewModel and fill mViewModel, which
 * getViewModel returns.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.home.viewmodel.TakePhotoViewModel;

public abstract class ActivityTakePhotoBinding extends ViewDataBinding {

  /**
   * The SurfaceView from the layout, set once in the constructor and never reassigned.
   */
  public final SurfaceView previewView;

  @Bindable
  protected TakePhotoViewModel mViewModel;

  protected ActivityTakePhotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SurfaceView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
  }

  public abstract void setViewModel(TakePhotoViewModel viewModel);

  public TakePhotoViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityTakePhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakePhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // root supplies layout parameters; with attachToRoot true the inflated view is also added to
    // root.
    return DataBindingUtil.<ActivityTakePhotoBinding>inflate(inflater, R.layout.activity_take_photo, root, attachToRoot, component);
  }

  public static ActivityTakePhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakePhotoBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return DataBindingUtil.<ActivityTakePhotoBinding>inflate(inflater, R.layout.activity_take_photo, null, false, component);
  }

  public static ActivityTakePhotoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakePhotoBinding bind(View view, DataBindingComponent component) {
    // view is expected to be the root of an activity_take_photo layout, and the found binding is
    // cast to this type.
    return (ActivityTakePhotoBinding)bind(component, view, R.layout.activity_take_photo);
  }
}
