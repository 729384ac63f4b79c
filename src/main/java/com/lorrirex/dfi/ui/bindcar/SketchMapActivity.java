/*
 * Shows the sketch-map screen. It only names its layout, and behaviour comes from BaseActivity and
 * SketchMapViewModel.
 */
package com.lorrirex.dfi.ui.bindcar;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivitySketchMapBinding;
import com.lorrirex.dfi.ui.bindcar.viewmodel.SketchMapViewModel;

public class SketchMapActivity extends BaseActivity<SketchMapViewModel, ActivitySketchMapBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sketch_map;
    }
}
