/*
 * Drives the forgotten-password screen: the phone and code fields, a send-code button with a
 * 60-second countdown, and a next step that checks the code with the server. getCode validates the
 * phone, requests a code, then blocks further requests through enableCode until the countdown
 * ends. forgetPwd validates both fields and asks the server to verify the code. On success it
 * opens RegisterPswActivity in reset mode with the phone and code, then finishes this screen.
 */
package com.lorrirex.dfi.ui.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.dfi.api.PswApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.login.RegisterPswActivity;
import com.lorrirex.dfi.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 描述  忘记密码ViewModel
 */
public class ForgetPswViewModel extends BaseViewModel {

    public final ObservableField<String> userName = new ObservableField<>();

    public final ObservableField<String> captcha = new ObservableField<>();

    /**
     * Label of the send-code button; the countdown rewrites it every second.
     */
    public final ObservableField<String> captchaText = new ObservableField<>("获取验证码");

    /**
     * Enables the next button; updated by onPhoneChange and onTextChanged.
     */
    public ObservableBoolean canClickNextBtn = new ObservableBoolean(false);

    /**
     * 验证码的可点击状态
     */
    boolean enableCode = true;

    /**
     * 验证码间隔时间
     */
    private int time = 60;

    /**
     * Seconds left in the current countdown; reset to time when it reaches 0.
     */
    private int countDown = time;

    /**
     * Kept so onCleared can stop a running countdown.
     */
    private Disposable countdownDisposable;

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onCleared() {
        if (countdownDisposable != null) countdownDisposable.dispose();
    }

    public void clearPhone(){
        userName.set("");
    }

    public void clearCode(){
        captcha.set("");
    }

    /**
     * 获取验证码
     */
    public void getCode(){
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        // Requires exactly 11 digits, so a 10-digit value or a value containing a letter is
        // rejected with a toast.
        if(!TextUtils.isDigitsOnly(userName.get()) || userName.get().length() != 11){
            ToastUtil.show("请输入11位长度的手机号");
            return;
        }
        // While a countdown runs, enableCode is false, so the request is skipped without any
        // message.
        if(!enableCode) return;
        request(PswApi.sendValiCode2Phone(userName.get(),"addAccount"), new DialogObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject jsonObject) {
                // A non-empty valicode in the response is copied into the code field, so the user
                // need not type it.
                String valicode = jsonObject.get("valicode").getAsString();
                if (!TextUtils.isEmpty(valicode)) {
                    //认为是测试环境返回的短信验证码
                    captcha.set(valicode);
                }
                enableCode = false;
                ToastUtil.show(jsonObject.get("msg").getAsString());
                // timer(1s) repeated time times emits 60 ticks one second apart. countDown goes
                // 59, 58 and so on, reaching 0 at the 60th tick. It is then reset to 60, the label
                // returns to the plain resend text and enableCode allows a new request.
                countdownDisposable = Observable.timer(1, TimeUnit.SECONDS).repeat(time)
                        .subscribeOn(Schedulers.io())
                        .subscribe(along -> {
                            countDown--;
                            captchaText.set("重新获取 (" + countDown + "s)");
                            if (countDown == 0) {
                                countDown = time;
                                captchaText.set("重新获取");
                                enableCode = true;
                            }
                        });
            }
        });
    }

    /**
     * An empty phone disables next, and a non-empty phone enables it only when a code is already
     * entered. Otherwise the state is left as it was.
     */
    public void onPhoneChange(CharSequence s, int start, int before, int count){
        if(TextUtils.isEmpty(s)){
            canClickNextBtn.set(false);
        }else if(!TextUtils.isEmpty(captcha.get())){
            canClickNextBtn.set(true);
        }
    }

    /**
     * For the code field, next is enabled only when the code and the phone are both non-empty.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count){
        if(TextUtils.isEmpty(s)){
            canClickNextBtn.set(false);
        }else{
            canClickNextBtn.set(false);
            if(!TextUtils.isEmpty(userName.get())){
                canClickNextBtn.set(true);
            }
        }
    }

    /**
     * 验证验证码
     */
    public void forgetPwd(){
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        if(TextUtils.isEmpty(captcha.get())){
            ToastUtil.show("请输入验证码");
            return;
        }
        if(!TextUtils.isDigitsOnly(userName.get()) || userName.get().length() != 11){
            ToastUtil.show("请输入11位长度的手机号");
            return;
        }
        // Because of the check order, an empty phone is reported before an empty code, and the
        // 11-digit check runs last.
        request(PswApi.judgeValicode(userName.get(), captcha.get()), new DialogObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject jsonObject) {
                Bundle bundle = new Bundle();
                // pswType 2 puts RegisterPswActivity in its reset mode, which it uses for any
                // value other than 1.
                bundle.putInt("pswType",2);
                bundle.putString("phone",userName.get());
                bundle.putString("captcha",captcha.get());
                startActivity(RegisterPswActivity.class, bundle);
                finish();
            }
        });
    }


}
