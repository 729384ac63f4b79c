/*
 * Backs the About screen with bindable version, update and login fields, and with two actions that
 * open an H5 page. Each action asks H5Api for a link by id and, on success, opens the returned URL
 * in WebViewActivity. onCreate sets the login flag once from the shared Constants.cache login
 * state, so later changes to that cache are not reflected until the view model is created again.
 */
package com.lorrirex.dfi.ui.mine.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;

import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.api.H5Api;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.response.GetLinkResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.utils.UpdateUtil;

import java.text.SimpleDateFormat;

public class AboutViewModel extends BaseViewModel {

    

    /**
     * Each of these public fields is bound by the layout, and the layout reads it through get().
     */
    public ObservableField<String> tipsVersion = new ObservableField<>("英菲实名认证");
    public final ObservableInt curStatus = new ObservableInt(UpdateUtil.NO_UPDATE_STATUS);
    public ObservableField<String> updateVersion = new ObservableField<>("");
    public ObservableField<String> showStatus = new ObservableField<>("当前已是最新版本");
    public ObservableField<Boolean> isLogin = new ObservableField<>();


    @Override
    protected void onCreate() {
        super.onCreate();
        // isLogin is true only when a cached login exists and its user has a bound vehicle; a
        // logged-in user without a vehicle gets false.
        if (Constants.cache.loginResponse != null && Constants.cache.loginResponse.user.bindVehicle) {
            isLogin.set(true);
        } else {
            isLogin.set(false);
        }
    }

    /**
     * When updateVersion is still "", the label is just the prefix with nothing after it.
     */
    public String getVersionText() {
        return "可用版本" + updateVersion.get();
    }


    public void toServiceProtol() {
        // The tap is dropped when isFastClick returns true.
        if (isFastClick()) return;
        request(H5Api.getLink("33")
                , new DialogObserver<GetLinkResponse>() {
                    @Override
                    protected void onSuccess(GetLinkResponse response) {
                        // With no rows in the response, nothing opens and no message is shown.
                        if (response.getRows() != null) {
                            Bundle bundle = new Bundle();
                            // The result of appendUrlArgument is joined straight onto the returned
                            // URL with no separator added here, so that string has to carry its
                            // own.
                            String url = response.getRows().getUrl()
                                    + BaseApi.appendUrlArgument();
                            bundle.putString(WebViewActivity.TITLE, "用户协议");
                            bundle.putString(WebViewActivity.URL, url);
                            startActivity(WebViewActivity.class, bundle);
                        }

                    }
                });
    }

    public void toBrandProtocol() {
        if (isFastClick()) return;
        request(H5Api.getLink("38")
                , new DialogObserver<GetLinkResponse>() {
                    @Override
                    protected void onSuccess(GetLinkResponse response) {
                        if (response.getRows() != null) {
                            Bundle bundle = new Bundle();
                            String url = response.getRows().getUrl()
                                    + BaseApi.appendUrlArgument();
                            bundle.putString(WebViewActivity.TITLE, "英菲实名认证隐私政策");
                            bundle.putString(WebViewActivity.URL, url);
                            startActivity(WebViewActivity.class, bundle);
                        }

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The year comes from the device clock in the default time zone and is formatted as four
     * digits with "yyyy". A new SimpleDateFormat is built on each call, so no formatter instance
     * is shared.
     */
    public String getCopyright() {
        StringBuffer s = new StringBuffer();
        s.append("Copyright All RightS Reserved ");
        s.append("版权所有©");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        s.append(sdf.format(System.currentTimeMillis()));
        return s.toString();
    }


}
