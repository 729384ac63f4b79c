/*
 * Abstract binding type for the activity_submit_certificate_success layout, holding one bindable
 * SubmitCertificateSuccessViewModel. Three inflate overloads and two bind overloads funnel into
 * DataBindingUtil.inflate or the inherited bind, always passing
 * R.layout.activity_submit_certificate_success. The variants that take no component substitute
 * DataBindingUtil.getDefaultComponent(). DataBinderMapper supplies
 * ActivitySubmitCertificateSuccessBindingImpl for this id when the root tag is
 * "layout/activity_submit_certificate_success_0", and throws on a null or different tag.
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
import com.lorrirex.dfi.ui.bindcar.viewmodel.SubmitCertificateSuccessViewModel;

public abstract class ActivitySubmitCertificateSuccessBinding extends ViewDataBinding {

  @Bindable
  protected SubmitCertificateSuccessViewModel mViewModel;

  protected ActivitySubmitCertificateSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Concrete subclasses decide whether assigning the model also triggers a rebind.
   */
  public abstract void setViewModel(SubmitCertificateSuccessViewModel viewModel);

  public SubmitCertificateSuccessViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivitySubmitCertificateSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitCertificateSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return DataBindingUtil.<ActivitySubmitCertificateSuccessBinding>inflate(inflater, R.layout.activity_submit_certificate_success, root, attachToRoot, component);
  }

  public static ActivitySubmitCertificateSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitCertificateSuccessBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // No parent and no attachment, so the caller must add the returned root view to a container
    // itself.
    return DataBindingUtil.<ActivitySubmitCertificateSuccessBinding>inflate(inflater, R.layout.activity_submit_certificate_success, null, false, component);
  }

  public static ActivitySubmitCertificateSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitCertificateSuccessBinding bind(View view, DataBindingComponent component) {
    // The cast relies on the mapper pairing this layout id with
    // ActivitySubmitCertificateSuccessBindingImpl; a mismatched tag throws before the cast is
    // reached.
    return (ActivitySubmitCertificateSuccessBinding)bind(component, view, R.layout.activity_submit_certificate_success);
  }
}
