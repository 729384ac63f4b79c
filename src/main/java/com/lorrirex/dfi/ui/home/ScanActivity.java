/*
 * Scans a QR code through ScanMachine and uses the result to bind a vehicle to the logged-in user.
 * ScanMachine draws into the preview surface and receives the activity's resume, pause and destroy
 * calls so it follows the page's lifecycle. A non-blank result is sent to BindCarApi.userBindVeh.
 * On success the cached login data is updated and the next screen depends on the verify status. On
 * failure a dialog shows the server message and re-arms scanning.
 */
package com.lorrirex.dfi.ui.home;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.api.BindCarApi;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.databinding.ActivityScanBinding;
import com.lorrirex.dfi.dialog.TansDialog;
import com.lorrirex.dfi.model.response.BindCarResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.bindcar.BindCarSuccessActivity;
import com.lorrirex.dfi.ui.bindcar.ShowVinActivity;
import com.lorrirex.dfi.ui.home.viewmodel.ScanViewModel;
import com.lorrirex.dfi.utils.StringUtil;
import com.lorrirex.dfi.utils.ToastUtil;
import com.quatato.tansscanmachine.ScanCallback;
import com.quatato.tansscanmachine.ScanMachine;

/**
 * 扫描二维码页
 */
public class ScanActivity extends BaseActivity<ScanViewModel, ActivityScanBinding> implements ScanCallback {

    private ScanMachine scanMachine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // --- 将预览控件传入扫码模块
        scanMachine = new ScanMachine(this, this, binding.previewView.getHolder());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each lifecycle call is forwarded after the super call so the scanner follows the
        // activity's visibility.
        scanMachine.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        scanMachine.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanMachine.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void onResult(final String result) {

        // The device vibrates on every result, but a blank result sends no request and leaves the
        // page as it is.
        scanMachine.playVibrate();
        if (StringUtil.isNotBlank(result)) {

            viewModel.request(BindCarApi.userBindVeh(result), new DialogObserver<BindCarResponse>() {
                @Override
                protected void onSuccess(BindCarResponse response) {
                    ToastUtil.show("绑车成功");
                    // The cached login is updated only when carInfo is present. saveCache persists
                    // the bound car, the bindVehicle flag and the verify status and reason for
                    // later screens.
                    if (response.getCarInfo() != null) {

                        Constants.cache.loginResponse.carInfo = response.getCarInfo();
                        Constants.cache.loginResponse.user.bindVehicle = true;
                        Constants.cache.loginResponse.user.verifyStatus = response.getVerifyStatus();
                        Constants.cache.loginResponse.user.verifyFailedReason = response.getVerifyReason();
                        Constants.cache.saveCache();
                    }

                    // Verify status 1 or 0 leads to the success page. Any other status opens
                    // ShowVinActivity with carInfo serialized to JSON by Gson.
                    if (response.getVerifyStatus() == 1 || response.getVerifyStatus() == 0) {

                        startActivity(BindCarSuccessActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString(ShowVinActivity.CAR_INFO, new Gson().toJson(response.getCarInfo()));
                        startActivity(ShowVinActivity.class, bundle);
                    }
                }

                @Override
                protected void onFailure(BindCarResponse response, JsonObject jsonObject) {

                    new TansDialog.Builder(ScanActivity.this)
                            .setTitle("提醒")
                            .setContent(response.msg)
                            .setLeftOnClickListener(new TansDialog.OnClickDialogListener() {
                                @Override
                                public void OnClickListener() {
                                    // Scanning resumes only after the user presses the dialog's
                                    // left button; the success paths leave for another screen
                                    // instead.
                                    scanMachine.scanAgainAfterSuccess();
                                }
                            })
                            .show();
                }
            });

        }
    }
}
