/*
 * Shows the scan-failure screen. It only names its layout and leaves behaviour to BaseActivity and
 * ScanFailViewModel.
 */
package com.lorrirex.dfi.ui.bindcar;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityScanFailBinding;
import com.lorrirex.dfi.ui.bindcar.viewmodel.ScanFailViewModel;

public class ScanFailActivity extends BaseActivity<ScanFailViewModel, ActivityScanFailBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_fail;
    }
}
