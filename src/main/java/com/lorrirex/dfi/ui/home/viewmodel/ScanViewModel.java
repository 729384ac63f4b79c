/*
 * Binds a vehicle from a scanned code and routes the user by the result. onCreate sets isBindCar
 * when the cached login already holds car info, and scanResult sends only non-blank codes to the
 * bind request. On success the returned car and verification data are copied into the cached login
 * and saved. Verify status 0 or 1 then opens the success screen; any other status opens the VIN
 * screen with the car info as JSON.
 */
package com.lorrirex.dfi.ui.home.viewmodel;

import android.databinding.ObservableBoolean;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrirex.dfi.api.BindCarApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.response.BindCarResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.bindcar.BindCarSuccessActivity;
import com.lorrirex.dfi.ui.bindcar.ShowVinActivity;
import com.lorrirex.dfi.utils.StringUtil;
import com.lorrirex.dfi.utils.ToastUtil;

public class ScanViewModel extends BaseViewModel {

    /**
     * 是否已经绑定车辆
     */
    public ObservableBoolean isBindCar = new ObservableBoolean(false);

    @Override
    protected void onCreate() {
        super.onCreate();

        if (Constants.cache.loginResponse != null) {
            if (Constants.cache.loginResponse.carInfo != null) {
                //已存在车辆信息
                isBindCar.set(true);
            }
        }
    }

    public void scanResult(String result) {
        if (StringUtil.isNotBlank(result)) {
            requestBindCar(result);
        }
    }

    /**
     * 绑定车辆
     *
     * @param qrCode
     */
    private void requestBindCar(String qrCode) {
        request(BindCarApi.userBindVeh(qrCode), new DialogObserver<BindCarResponse>() {
            @Override
            protected void onSuccess(BindCarResponse data) {
                ToastUtil.show("绑车成功");
                //保存绑车车辆
                if (data.getCarInfo() != null) {
                    // The cached login is updated only when car info came back, and this requires
                    // loginResponse and its user to be non-null.
                    Constants.cache.loginResponse.carInfo = data.getCarInfo();
                    //绑定状态
                    Constants.cache.loginResponse.user.bindVehicle = true;

                    Constants.cache.loginResponse.user.verifyStatus = data.getVerifyStatus();
                    Constants.cache.loginResponse.user.verifyFailedReason = data.getVerifyReason();

                    Constants.cache.saveCache();
                }

                // The screen is chosen whether or not car info came back; a status such as 2
                // passes the car info as a JSON string under CAR_INFO.
                if (data.getVerifyStatus() == 1 || data.getVerifyStatus() == 0) {
                    //不用回显车架号
                    startActivity(BindCarSuccessActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    String carinfo = new Gson().toJson(data.getCarInfo());
                    bundle.putString(ShowVinActivity.CAR_INFO, carinfo);
                    startActivity(ShowVinActivity.class, bundle);
                }
            }

            @Override
            protected void onFailure(BindCarResponse data, JsonObject jsonObject) {
                //结果码为9时关闭页面
                if (data.result.equals("9")) {
                    finish();
                }
            }
        });
    }
}
