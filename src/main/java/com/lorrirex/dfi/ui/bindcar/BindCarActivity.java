/*
 * Hosts the bind-car entry screen. Its scan button ignores rapid repeat taps and then requests the
 * camera runtime permission through AndPermission.
 */
package com.lorrirex.dfi.ui.bindcar;

import android.os.Bundle;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityBindCarBinding;
import com.lorrirex.dfi.ui.bindcar.viewmodel.BindCarViewModel;
import com.lorrirex.dfi.ui.home.ScanActivity;
import com.lorrirex.dfi.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

public class BindCarActivity extends BaseActivity<BindCarViewModel, ActivityBindCarBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onClickScan(View view) {
        if (isFastClick()) return;

        // ScanActivity opens only after the camera permission is granted. On denial, a toast asks
        // the user to enable the camera in system settings and the screen stays as it is.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(permissions -> {
                    startActivity(ScanActivity.class);
                })
                .onDenied(permissions ->
                        ToastUtil.show("相机权限未开启，请前往系统设置中打开相机权限开关"))
                .start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_car;
    }




}
