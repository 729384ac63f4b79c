/*
 * Runs the standalone registration screen: phone entry, an SMS code request with a one-second
 * countdown, a server check of the code, then hand-off to RegisterPswActivity with pswType 1.
 * enableCode serialises code requests, and countDown and time carry the countdown state from one
 * request to the next. The screen also toggles an agreement icon through agreeRes and opens
 * agreement and privacy pages whose links come from the server.
 */
package com.lorrirex.dfi.ui.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.api.H5Api;
import com.lorrirex.dfi.api.RegisterApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.model.response.GetLinkResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.ui.login.RegisterPswActivity;
import com.lorrirex.dfi.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegisterViewModel extends BaseViewModel {

    public final ObservableField<String> userName = new ObservableField<>("");
    public final ObservableField<String> captcha = new ObservableField<>();
    public final ObservableField<String> captchaText = new ObservableField<>("获取验证码");
    public final ObservableInt showCodeClear = new ObservableInt(View.GONE);
    /**
     * Holds a drawable id that agree switches between the checked and unchecked icons.
     */
    public final ObservableInt agreeRes = new ObservableInt(R.drawable.ic_register_checked);
    public final ObservableBoolean captchaClickable = new ObservableBoolean(false);

    /**
     * registerClick reads this flag, not agreeRes, to decide whether the terms were accepted.
     */
    public ObservableBoolean registerVisibleState = new ObservableBoolean(false);

    public void clearCode() {
        captcha.set("");
    }

    /**
     * False from the moment a code request is sent until it fails, errors, or the countdown ends.
     * Meanwhile getCode does nothing.
     */
    boolean enableCode = true;

    private int time = 60;
    private int countDown = 60;
    private Disposable countdownDisposable;

    public void getCode() {
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtil.show("请输入手机号码");
            return;
        }

        if (userName.get().length() != 11) {
            ToastUtil.show("请输入11位长度的手机号");
            return;
        }

        if (!enableCode) {
            return;
        }

        // Locking before the request means repeated taps during the network call send nothing.
        enableCode = false;

        request(RegisterApi.sendValiCode2Phone(userName.get(),"regist"), new DialogObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject response) {
                // Any result other than "1" is a refusal: its msg is shown and no countdown
                // starts.
                if (!"1".equals(response.get("result").getAsString())) {
                    ToastUtil.show(response.get("msg").getAsString());
                    return;
                }
                    // A non-empty valicode in the response is written into the code field.
                    String validCode = response.get("valicode").getAsString();
                    if (!TextUtils.isEmpty(validCode)) {
                        captcha.set(validCode);
                    }

                ToastUtil.show(response.get("msg").getAsString());
                // one tick per second, repeated `time` times
                countdownDisposable = Observable.timer(1, TimeUnit.SECONDS).repeat(time)
                        .subscribeOn((Schedulers.io())).subscribe(r -> {
                    // Each of the 60 ticks lowers countDown by one. The label shows 59s after the
                    // first second and 0s on the last tick before that text is replaced.
                    countDown--;
                    captchaText.set("重新获取 (" + countDown + "s)");
                    // Reaching zero restores countDown to 60 and allows a new request. By then
                    // repeat has run its 60 rounds and the stream completes.
                    if (countDown == 0) {
                        countDown = time;
                        captchaText.set("重新获取");
                        enableCode = true;
                    }

                });

            }

            @Override
            protected void onFailure(JsonObject response,JsonObject header) {
                super.onFailure(response,header);
                // Either a server failure or a transport error unlocks getCode for another try.
                enableCode = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                enableCode = true;
            }
        });
    }

    public void agree() {
        // Toggles by comparing with the checked id, so any other stored id flips to checked.
        if (agreeRes.get() == R.drawable.ic_register_checked)
            agreeRes.set(R.drawable.ic_register_unchecked);
        else
            agreeRes.set(R.drawable.ic_register_checked);
    }

    public void registerClick() {
        if (isFastClick()) return;
        // Each missing field is reported with its own toast before the length and agreement
        // checks.
        if(TextUtils.isEmpty(userName.get())) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        if(TextUtils.isEmpty(captcha.get())) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if(userName.get().length() != 11){
            ToastUtil.show("请输入11位长度的手机号");
            return;
        }
        if(!registerVisibleState.get()){
            ToastUtil.show("请先同意《用户协议》和《英菲实名认证隐私政策》");
            return;
        }
        request(RegisterApi.judgeValicode(userName.get(), captcha.get()), new DialogObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject bean) {
                Bundle bundle = new Bundle();
                // pswType 1 together with phone and valicode is what RegisterPswViewModel needs in
                // order to call registration.
                bundle.putInt("pswType",1);
                bundle.putString("phone",userName.get());
                bundle.putString("valicode",captcha.get());
                startActivity(RegisterPswActivity.class, bundle);
            }
        });
    }

    public void onClickAgreement() {
        if (isFastClick()) return;
        // Fetches the page address by link id. If rows is null the tap does nothing; otherwise the
        // url plus BaseApi.appendUrlArgument() opens in WebViewActivity.
        request(H5Api.getLink("8"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse bean) {
                if (bean.getRows() == null) return;
                Bundle bundle = new Bundle();
                String url = bean.getRows().getUrl() + BaseApi.appendUrlArgument();
                bundle.putString(WebViewActivity.TITLE, "用户协议");
                bundle.putString(WebViewActivity.URL, url);
                startActivity(WebViewActivity.class, bundle);
            }
        });
    }

    public void onClickPrivacy() {
        if (isFastClick()) return;
        request(H5Api.getLink("38"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse bean) {
                if (bean.getRows() == null) return;
                Bundle bundle = new Bundle();
                String url = bean.getRows().getUrl() + BaseApi.appendUrlArgument();
                bundle.putString(WebViewActivity.TITLE, "英菲实名认证隐私政策");
                bundle.putString(WebViewActivity.URL, url);
                startActivity(WebViewActivity.class, bundle);
            }
        });
    }

    public void onclickDeleteUserName() {
        userName.set("");
    }

    /**
     * The clear button for the code field follows whether the text is empty.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            showCodeClear.set(View.GONE);
        } else {
            showCodeClear.set(View.VISIBLE);
        }
    }

    /**
     * The code button is clickable only at exactly 11 characters; 10 or 12 both disable it.
     */
    public void onPhoneChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s) || s.length() != 11) {
            captchaClickable.set(false);
        } else {
            captchaClickable.set(true);
        }
    }

    /**
     * Blur always hides the clear button; focus shows it only when a code is already present.
     */
    public void handlerCodeFocus(boolean hasFocus) {
        if (!hasFocus) {
            showCodeClear.set(View.GONE);
        } else if (!TextUtils.isEmpty(captcha.get())) {
            showCodeClear.set(View.VISIBLE);
        }
    }

    @Override
    protected void onCleared() {
        // Stops the ticking stream so that captchaText is no longer updated after the view model
        // is cleared.
        if (countdownDisposable != null) countdownDisposable.dispose();
    }

    public void toLoginActivity() {
        finish();
    }
}
