/*
 * Explains car binding. It only supplies its layout, and all behaviour comes from BaseActivity and
 * BindCarExplainViewModel.
 */
package com.lorrirex.dfi.ui.bindcar;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityBindCarExplainBinding;
import com.lorrirex.dfi.ui.bindcar.viewmodel.BindCarExplainViewModel;

public class BindCarExplainActivity extends BaseActivity<BindCarExplainViewModel, ActivityBindCarExplainBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_car_explain;
    }
}
