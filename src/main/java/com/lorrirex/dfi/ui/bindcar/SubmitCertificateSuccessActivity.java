/*
 * Shows the certificate-submitted screen. It only supplies its layout and relies on BaseActivity
 * and SubmitCertificateSuccessViewModel for everything else.
 */
package com.lorrirex.dfi.ui.bindcar;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivitySubmitCertificateSuccessBinding;
import com.lorrirex.dfi.ui.bindcar.viewmodel.SubmitCertificateSuccessViewModel;

public class SubmitCertificateSuccessActivity extends BaseActivity<SubmitCertificateSuccessViewModel, ActivitySubmitCertificateSuccessBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_certificate_success;
    }
}
