/*
 * Supplies the launch screen's actions: moving on to the main screen and opening the two agreement
 * pages. Each agreement method asks H5Api for a link by a fixed code. On success it opens
 * WebViewActivity with a title and that link plus BaseApi's common URL arguments.
 */
package com.lorrirex.dfi.ui;

import android.os.Bundle;

import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.api.H5Api;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.model.response.GetLinkResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;

import io.reactivex.disposables.Disposable;

public class StartViewModel extends BaseViewModel {
    //开关广告变量
    public boolean isToAd = false;

    public Disposable adDisposable;

    private int backwardSecond = 3;


    public void initData(){
        skips();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 调用跳转主页
     */
    public void skips() {
        // MainActivity is started before finish is called, so the launch screen does not stay
        // behind the main screen.
        startActivity(MainActivity.class);
        finish();
    }


    public void toServiceProtol() {
        // isFastClick stops a rapid double tap from firing two link requests.
        if (isFastClick()) return;
        request(H5Api.getLink("33"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse getLinkResponse) {
                // When the response has no rows, nothing opens. The URL is the returned link with
                // BaseApi's arguments appended.
                if (getLinkResponse.getRows() != null) {
                    Bundle bundle = new Bundle();
                    String url = getLinkResponse.getRows().getUrl()+ BaseApi.appendUrlArgument();
                    bundle.putString(WebViewActivity.TITLE, "用户协议");
                    bundle.putString(WebViewActivity.URL, url);
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });
    }

    public void toBrandProtocol() {
        if (isFastClick()) return;
        request(H5Api.getLink("38"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse getLinkResponse) {
                if (getLinkResponse.getRows() != null) {
                    Bundle bundle = new Bundle();
                    String url = getLinkResponse.getRows().getUrl()+ BaseApi.appendUrlArgument();
                    bundle.putString(WebViewActivity.TITLE, "英菲实名认证隐私政策");
                    bundle.putString(WebViewActivity.URL, url);
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });
    }

}
