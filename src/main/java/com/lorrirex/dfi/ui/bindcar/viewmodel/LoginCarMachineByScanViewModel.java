/*
 * Sends a car-machine login confirmation built from public fields that the caller fills in, then
 * finishes the screen.
 */
package com.lorrirex.dfi.ui.bindcar.viewmodel;

import com.lorrirex.dfi.api.BindCarApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.model.response.BaseResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.utils.ToastUtil;

import java.util.Map;

public class LoginCarMachineByScanViewModel extends BaseViewModel {

    public String page, qrCode, da_id, da_client_id, da_temp_token, expecial_code_md5;

    public void onClickCancel() {
        finish();
    }

    /**
     * 登录车机：扫码进入（page "1"）用二维码，否则用车机信息确认登录
     */
    public void onClickLogin() {
        if (isFastClick()) return;
        // A page of "1" sends qrCode alone; any other value, null included, sends the da_ values
        // and expecial_code_md5.
        Map<String, Object> params = "1".equals(page) ? BindCarApi.loginCarMachine(qrCode)
                : BindCarApi.inputLoginSure(da_id, da_client_id, da_temp_token, expecial_code_md5);
        request(params, new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                // Shows the server's message, then closes the screen.
                ToastUtil.show(response.msg);
                finish();
            }
        });
    }
}
