/*
 * Shows the bind-success screen and sends the back key to the view model's go-home action instead
 * of ordinary back navigation.
 */
package com.lorrirex.dfi.ui.bindcar;

import android.view.KeyEvent;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityBindSuccessBinding;
import com.lorrirex.dfi.ui.bindcar.viewmodel.BindCarSuccessViewModel;

public class BindCarSuccessActivity extends BaseActivity<BindCarSuccessViewModel, ActivityBindSuccessBinding> {

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true after onClickGoHome consumes the key, so the default back handling does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.onClickGoHome();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_success;
    }
}
