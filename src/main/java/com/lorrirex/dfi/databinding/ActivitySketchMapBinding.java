/*
 * Abstract binding type for the activity_sketch_map layout, carrying one bindable
 * SketchMapViewModel that subclasses store through setViewModel. Every static factory ends in
 * either DataBindingUtil.inflate or the inherited bind, always with R.layout.activity_sketch_map.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). DataBinderMapper
 * decides the concrete class and returns ActivitySketchMapBindingImpl for this layout id when the
 * root tag matches.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.bindcar.viewmodel.SketchMapViewModel;

public abstract class ActivitySketchMapBinding extends ViewDataBinding {

  @Bindable
  protected SketchMapViewModel mViewModel;

  protected ActivitySketchMapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(SketchMapViewModel viewModel);

  public SketchMapViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivitySketchMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySketchMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return DataBindingUtil.<ActivitySketchMapBinding>inflate(inflater, R.layout.activity_sketch_map, root, attachToRoot, component);
  }

  public static ActivitySketchMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySketchMapBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return DataBindingUtil.<ActivitySketchMapBinding>inflate(inflater, R.layout.activity_sketch_map, null, false, component);
  }

  public static ActivitySketchMapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySketchMapBinding bind(View view, DataBindingComponent component) {
    // The cast holds because the mapper returns ActivitySketchMapBindingImpl for this id; a
    // missing or foreign tag makes the mapper throw instead.
    return (ActivitySketchMapBinding)bind(component, view, R.layout.activity_sketch_map);
  }
}
