/*
 * Submits the reason for unbinding a car, and returns to MainActivity on success.
 */
package com.lorrirex.dfi.ui.bindcar.viewmodel;

import android.databinding.ObservableField;

import com.lorrirex.dfi.api.BindCarApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.model.response.BaseResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.utils.StringUtil;
import com.lorrirex.dfi.utils.ToastUtil;

public class UnBindCarSuccessViewModel extends BaseViewModel {

    /**
     * The caller sets vin and reason; reason is replaced by edReason when showEdStr is 1.
     */
    public String vin, reason;
    /**
     * 1：选择了“其他原因”，原因取输入框内容
     */
    public final ObservableField<Integer> showEdStr = new ObservableField<>(0);
    public final ObservableField<String> edReason = new ObservableField<>("");

    public void onClickGoHome() {
        if (isFastClick()) return;
        // With any value other than 1, the previously chosen reason is kept.
        if (showEdStr.get() == 1) {
            reason = edReason.get();
        }
        // A blank reason, whether typed or chosen, stops here with a toast and no request.
        if (!StringUtil.isNotBlank(reason)) {
            ToastUtil.show("请选择或填写解绑原因");
            return;
        }
        request(BindCarApi.unbindCarReasonSubmit(vin, reason), new DialogObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                startActivity(MainActivity.class);
                finish();
            }
        });
    }
}
