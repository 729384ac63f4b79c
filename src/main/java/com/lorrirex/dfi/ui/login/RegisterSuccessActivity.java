/*
 * Final screen after registration. The title bar's left button and a released back key both send
 * the user to the main screen through the view model. The scan action asks for camera permission
 * before opening ScanActivity.
 */
package com.lorrirex.dfi.ui.login;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityRegisterSuccessBinding;
import com.lorrirex.dfi.ui.home.ScanActivity;
import com.lorrirex.dfi.ui.login.viewmodel.RegisterSuccessViewModel;
import com.lorrirex.dfi.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

/**
 * @content 描述 注册成功页面
 */
public class RegisterSuccessActivity extends BaseActivity<RegisterSuccessViewModel, ActivityRegisterSuccessBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.gotoMainActivity();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run and navigation
        // is left to gotoMainActivity. Other keys pass to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.gotoMainActivity();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void onClickScan(View view){
        // Rapid repeated taps are ignored so only one permission request starts.
        if(isFastClick()) return;
        // Opens ScanActivity only after the runtime CAMERA permission is granted; a denial shows a
        // toast pointing to the system settings.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(permissions -> startActivity(ScanActivity.class))
                .onDenied(permission -> ToastUtil.show("相机权限未开启，请前往系统设置中打开相机权限开关"))
                .start();
    }

}
