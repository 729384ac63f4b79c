/*
 * Supports a screen holding a WebView. It fetches help links, unbinds the current car, uploads a
 * file and returns results to the page by running JavaScript. Results reach the page in two ways:
 * payResult sets loadUrl for the activity to load, while the upload result calls loadUrl on the
 * WebView passed in. Requests go through BaseViewModel's request with DialogObserver callbacks.
 * onClickUnBindCar also rewrites the shared login cache before moving on.
 */
package com.lorrirex.dfi.ui.bindcar.viewmodel;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.api.BindCarApi;
import com.lorrirex.dfi.api.H5Api;
import com.lorrirex.dfi.api.Server;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.response.GetLinkResponse;
import com.lorrirex.dfi.model.response.UnBindCarResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.network.RetrofitManager;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.ui.bindcar.UnBindCarSuccessActivity;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.utils.TansObservableField;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WebViewViewModel extends BaseViewModel {

    /**
     * 待上传的文件，isImage 表示是否为图片
     */
    public File file;
    public boolean isImage;
    public String orderNo;
    /**
     * 设为 "javascript:..." 时，WebViewActivity 在其 WebView 中加载，用于通知 H5 页面
     */
    public TansObservableField<String> loadUrl = new TansObservableField<>();

    /**
     * 帮助与反馈：在客服页面中进行
     */
    public void toHelpAndFeedBack() {
        // Follows the same path as requestCustomerService, including its fast-click guard.
        requestCustomerService();
    }

    /**
     * 一键解除绑定车辆
     */
    public void onClickUnBindCar() {
        // Does nothing when no car is cached.
        if (Constants.cache.loginResponse.carInfo != null) {
            // vin is read before the cache is overwritten, so the success screen receives the
            // unbound car's VIN.
            String vin = Constants.cache.loginResponse.carInfo.getVin();
            request(BindCarApi.userUnBindVeh(vin), new DialogObserver<UnBindCarResponse>() {
                @Override
                protected void onSuccess(UnBindCarResponse response) {
                    // Updates the cache from the reply: car info, the verification fields, and
                    // bindVehicle, which is true only if the reply still carries car info.
                    // saveCache then stores the result.
                    Constants.cache.loginResponse.carInfo = response.getCarInfo();
                    Constants.cache.loginResponse.user.verifyStatus = response.getVerifyStatus();
                    Constants.cache.loginResponse.user.verifyFailedReason = response.getVerifyFailedReason();
                    Constants.cache.loginResponse.user.bindVehicle = response.getCarInfo() != null;
                    Constants.cache.saveCache();
                    Bundle bundle = new Bundle();
                    bundle.putString("vin", vin);
                    startActivity(UnBindCarSuccessActivity.class, bundle);
                }
            });
        }
    }

    public void goBackMainActivity() {
        // The shared order is set first, so it is already in place when MainActivity starts.
        MainActivity.stringOrder.set(MainActivity.Order_Finish);
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * 客服（可上传图片和文件）
     */
    public void requestCustomerService() {
        if (isFastClick()) return;
        // Requests link id "40"; PAGE "service" is passed to the web screen, and nothing opens
        // when the response has no rows.
        request(H5Api.getLink("40"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse response) {
                if (response.getRows() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebViewActivity.TITLE, "客服");
                    bundle.putString(WebViewActivity.URL, response.getRows().getUrl() + BaseApi.appendUrlArgument());
                    bundle.putString(WebViewActivity.PAGE, "service");
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 上传 file，结果通过 upImageResult 告知页面
     */
    public void upImage(WebView webView) {
        // Signs the upload API name; the resulting map supplies the text parts sent below.
        Map<String, Object> params = BaseApi.sign("ly.dfi.app.upImage");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse(isImage ? "image/*" : "application/octet-stream"), file));
        DialogObserver<JsonObject> observer = new DialogObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject response) {
                // Expects rows.url in the reply and passes it to the page with result "1".
                upImageResult(webView, "1", response.getAsJsonObject("rows").get("url").getAsString());
            }

            @Override
            protected void onFailure(JsonObject result, JsonObject value) {
                // Both failure paths keep the base handling, then report result "0" with an empty
                // url so the page still gets an answer.
                super.onFailure(result, value);
                upImageResult(webView, "0", "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                upImageResult(webView, "0", "");
            }
        };
        // Each signed value is wrapped by text; a missing value becomes null and is left out of
        // the request.
        request(RetrofitManager.createApi(Server.class).upImage(part, text("android"), text(params.get("userId")),
                text(params.get("api")), text(params.get("sign")), text(params.get("timestamp")),
                text(params.get("appCode")), text(params.get("appversion")), text(params.get("projectType"))), observer);
    }

    /**
     * 支付结果告知页面，result：1 成功，0 失败
     */
    public void payResult(String result, String orderNo) {
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        data.addProperty("orderNo", orderNo);
        // This method has no WebView, so delivery depends on whoever observes loadUrl.
        loadUrl.set(js("payResult", data));
    }

    private void upImageResult(WebView webView, String result, String url) {
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        data.addProperty("url", url);
        // isImage lets the page tell images apart from other files.
        data.addProperty("isImage", isImage);
        webView.loadUrl(js("upImageResult", data));
    }

    private static String js(String function, JsonObject data) {
        // The JSON goes inside single quotes; for example, payResult with result "1" and orderNo
        // "A1" yields javascript:payResult('{"result":"1","orderNo":"A1"}').
        return "javascript:" + function + "('" + new Gson().toJson(data) + "')";
    }

    /**
     * 未登录时没有的签名字段为 null，Retrofit 不发送该部分
     */
    private static RequestBody text(Object value) {
        // Non-null values of any type are sent as their String.valueOf text.
        return value == null ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }
}
