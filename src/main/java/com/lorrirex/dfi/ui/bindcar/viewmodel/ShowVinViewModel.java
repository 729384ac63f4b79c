/*
 * Shows the VIN parsed from a car-info JSON string. It offers navigation back to MainActivity, to
 * SketchMapActivity, or to a web page opened with a fetched link. The VIN held in vin_code is also
 * appended to that web page's URL.
 */
package com.lorrirex.dfi.ui.bindcar.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.api.H5Api;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.model.bean.CarInfoBean;
import com.lorrirex.dfi.model.response.GetLinkResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.ui.bindcar.SketchMapActivity;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;

public class ShowVinViewModel extends BaseViewModel {

    /**
     * Starts empty, so a link opened before setData ends with "&vin=".
     */
    public final ObservableField<String> vin_code = new ObservableField<>("");

    public void setData(String carInfo) {
        // Gson maps only matching keys; unknown keys are ignored and missing ones leave fields
        // null.
        CarInfoBean carInfoBean = new Gson().fromJson(carInfo, CarInfoBean.class);
        vin_code.set(carInfoBean.getVin());
    }

    public void goBackMainActivity() {
        startActivity(MainActivity.class);
        finish();
    }

    public void onClickSketchMap() {
        if (isFastClick()) return;
        startActivity(SketchMapActivity.class);
    }

    public void onClickRealName() {
        if (isFastClick()) return;
        // Requests link id "1"; nothing opens when the response has no rows.
        request(H5Api.getLink("1"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse response) {
                if (response.getRows() != null) {
                    Bundle bundle = new Bundle();
                    // Joins the link, the common arguments from BaseApi and the VIN, in that
                    // order.
                    String url = response.getRows().getUrl() + BaseApi.appendUrlArgument() + "&vin=" + vin_code.get();
                    bundle.putString(WebViewActivity.TITLE, "实名认证");
                    bundle.putString(WebViewActivity.URL, url);
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });
    }
}
