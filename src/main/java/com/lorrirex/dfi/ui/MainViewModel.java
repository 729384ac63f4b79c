/*
 * Holds the home screen's network calls and bindable state: picUrl carries the car image URL that
 * MainActivity loads on each change, and unReadNum holds the unread message count as text. The
 * link methods each fetch a page address from H5Api by key, append BaseApi.appendUrlArgument(),
 * and open it in WebViewActivity under a fixed title. selectCarImage and requestUnRead update the
 * observable fields instead of opening a page.
 */
package com.lorrirex.dfi.ui;

import android.databinding.ObservableField;
import android.os.Bundle;

import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.api.H5Api;
import com.lorrirex.dfi.api.HomeApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.response.CarImageTypeResponse;
import com.lorrirex.dfi.model.response.GetLinkResponse;
import com.lorrirex.dfi.model.response.UnReadMsgResponse;
import com.lorrirex.dfi.network.BaseObserver;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;

public class MainViewModel extends BaseViewModel {

    /**
     * Starts empty; MainActivity's change callback reloads the car image with Glide whenever this
     * is set.
     */
    public final ObservableField<String> picUrl = new ObservableField<>("");

    /**
     * Text form of the unread count, holding "0" until requestUnRead succeeds.
     */
    public ObservableField<String> unReadNum = new ObservableField<>("0");

    @Override
    protected void onCreate() {
        super.onCreate();
        // Turns off the inherited isShowPushLogout flag for this screen.
        isShowPushLogout = false;
    }

    /**
     * Reads dcmType from the cached car info, so it may run only after carInfo has been checked,
     * as MainActivity.checkStatus does. A non-null image URL updates picUrl and is saved as
     * carTypeImg so that the next resume shows it at once.
     */
    public void selectCarImage() {
        request(HomeApi.getCarImage(Constants.cache.loginResponse.carInfo.dcmType), new BaseObserver<CarImageTypeResponse>() {
            @Override
            protected void onSuccess(CarImageTypeResponse response) {
                if (response.getRows() != null && response.getRows().getHomeModelPic().getCar_figure_imgUrl() != null) {
                    picUrl.set(response.getRows().getHomeModelPic().getCar_figure_imgUrl());
                    Constants.cache.loginResponse.getCarInfo().carTypeImg = response.getRows().getHomeModelPic().getCar_figure_imgUrl();
                    Constants.cache.saveCache();
                }
            }
        });
    }

    public void toServiceProtol() {
        // Repeated taps are dropped via isFastClick() before any request is made.
        if (isFastClick()) {
            return;
        }
        request(H5Api.getLink("33"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse response) {
                if (response.getRows() != null) {
                    Bundle bundle = new Bundle();
                    String url = response.getRows().getUrl() + BaseApi.appendUrlArgument();
                    bundle.putString(WebViewActivity.TITLE, "用户协议");
                    bundle.putString(WebViewActivity.URL, url);
                    MainViewModel.this.startActivity(WebViewActivity.class, bundle);
                }
            }
        });
    }

    public void toBrandProtocol() {
        // Same flow as toServiceProtol, with link key 38 and its own page title.
        if (isFastClick()) {
            return;
        }
        request(H5Api.getLink("38"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse response) {
                if (response.getRows() != null) {
                    Bundle bundle = new Bundle();
                    String url = response.getRows().getUrl() + BaseApi.appendUrlArgument();
                    bundle.putString(WebViewActivity.TITLE, "英菲实名认证隐私政策");
                    bundle.putString(WebViewActivity.URL, url);
                    MainViewModel.this.startActivity(WebViewActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void requestUnRead() {
        request(HomeApi.unread(), new BaseObserver<UnReadMsgResponse>() {
            @Override
            protected void onSuccess(UnReadMsgResponse response) {
                // The count is turned into a String by concatenation before being set.
                unReadNum.set(response.getUnread() + "");
            }
        });
    }

    public void requestRealName() {
        request(H5Api.getLink("1"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse response) {
                if (response.getRows() != null) {
                    Bundle bundle = new Bundle();
                    // The vin from the cached car info is added after '&', directly behind the
                    // appendUrlArgument text.
                    String url = response.getRows().getUrl() + BaseApi.appendUrlArgument() + "&vin=" + Constants.cache.loginResponse.carInfo.getVin();
                    bundle.putString(WebViewActivity.TITLE, "实名认证");
                    bundle.putString(WebViewActivity.URL, url);
                    MainViewModel.this.startActivity(WebViewActivity.class, bundle);
                }
            }
        });
    }

    public void requestGuide() {
        // Called from the guide entry in MainActivity; the page fetched with key 7 opens under a
        // fixed guide title.
        request(H5Api.getLink("7"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse response) {
                if (response.getRows() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebViewActivity.TITLE, "新手指南");
                    bundle.putString(WebViewActivity.URL, response.getRows().getUrl() + BaseApi.appendUrlArgument());
                    MainViewModel.this.startActivity(WebViewActivity.class, bundle);
                }
            }
        });

    }
}
