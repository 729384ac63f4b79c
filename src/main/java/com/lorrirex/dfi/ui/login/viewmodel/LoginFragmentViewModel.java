/*
 * Holds the login screen's state and actions: phone, password and optional captcha fields, a
 * captcha countdown, the agreement checkbox state, and links to the agreement and privacy pages.
 * onCreate loads the long-lived LongCacheBean from SPHelper and prefills the phone. onclickLogin
 * validates the fields and calls the login API. On success it caches the response, updates the
 * per-user history in LongCacheBean, notifies onLoginSuccessListener, saves the bean and opens
 * MainActivity. Failures with certain result codes reveal the captcha field or signal a code error
 * through observable flags that the view binds to.
 */
package com.lorrirex.dfi.ui.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrirex.dfi.LanyouApp;
import com.lorrirex.dfi.api.BaseApi;
import com.lorrirex.dfi.api.H5Api;
import com.lorrirex.dfi.api.HomeApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.model.response.GetLinkResponse;
import com.lorrirex.dfi.model.response.LoginResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.ui.bindcar.BindCarSuccessActivity;
import com.lorrirex.dfi.ui.bindcar.WebViewActivity;
import com.lorrirex.dfi.ui.login.ForgetPswActivity;
import com.lorrirex.dfi.utils.AndroidUtil;
import com.lorrirex.dfi.utils.SPHelper;
import com.lorrirex.dfi.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 描述  登录ViewModel
 */
public class LoginFragmentViewModel extends BaseViewModel {

    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> passWord = new ObservableField<>();
    public final ObservableField<String> captcha = new ObservableField<>();
    //获取验证码  and  重新获取（60s）
    public final ObservableField<String> captchaText = new ObservableField<>("获取验证码");
    public final ObservableBoolean isShowCaptcha = new ObservableBoolean(false);
    /**
     * Toggled rather than set on each 3003 or 3004 failure. Because the value changes every time,
     * each such failure notifies observers; codeErrorMsg and errorType carry the details.
     */
    public final ObservableBoolean ShowCodeError = new ObservableBoolean(false);
    public final ObservableBoolean isPWVisible = new ObservableBoolean(false);
    public final ObservableBoolean isButtonCaptchaWhite = new ObservableBoolean(true);
    /**
     * 61 marks that no countdown is running; onclickCaptcha refuses to send while countDown holds
     * any other value.
     */
    public int countDown = 61;
    public Disposable countdownDisposable;
    public String codeErrorMsg;
    public String errorType = "3003";
    public ObservableBoolean loginVisibleState = new ObservableBoolean(false);

    /**
     * Loaded in onCreate and saved again after a successful login.
     */
    private LongCacheBean longCacheBean;
    public OnLoginSuccessListener onLoginSuccessListener;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Prefills the phone with the user name stored by the last successful login.
        longCacheBean = SPHelper.getInstance().getTarget(LongCacheBean.class);
        userName.set(longCacheBean.userName);
    }

    /**
     * 点击了忘记密码
     */
    public void onclickForgetPW(){
        Bundle bundle = new Bundle();
        // Passes the current phone under "username" to the forgotten-password screen.
        bundle.putString("username",userName.get());
        startActivity(ForgetPswActivity.class,bundle);
    }

    /**
     * 点击了 立即体验
     */
    public void onclickExperience(){
        startActivity(BindCarSuccessActivity.class);
        finish();
    }

    /**
     * 点击登录
     */
    public void onclickLogin(){
        // An empty phone or password, or a missing captcha while the captcha field is shown,
        // returns silently without a toast.
        if(TextUtils.isEmpty(userName.get()) || TextUtils.isEmpty(passWord.get())) return;
        if(isShowCaptcha.get() && TextUtils.isEmpty(captcha.get())) return;
        // Only the length is checked here, not whether every character is a digit.
        if(userName.get().length() != 11){
            ToastUtil.show("请输入11位长度的手机号");
            return;
        }
        if(passWord.get() .length() < 6){
            ToastUtil.show("请输入6位长度的密码");
            return;
        }
        // The agreement checkbox must be ticked. This check runs after the field checks, so field
        // errors are reported first.
        if (!loginVisibleState.get()) {
            ToastUtil.show("请先同意《用户协议》和《英菲实名认证隐私政策》");
            return;
        }
        // The channel id joins a fixed prefix, the device id and a trailing "1". The same value is
        // later handed to onLoginSuccessListener.
        String channelId =  "VENUCIA" + AndroidUtil.getInstance().getDeviceId(LanyouApp.instance) + "1";
        request(HomeApi.userLogin(userName.get(), passWord.get(), captcha.get(),channelId), new DialogObserver<LoginResponse>() {
            @Override
            protected void onSuccess(final LoginResponse response) {
                Constants.cache.loginResponse = response;
                //保存LoginResponse到本地
                Constants.cache.saveCache();
                //保存授权的用户名，供下次自动填入
                longCacheBean.userName = response.user.userName;
                // The three history lists are parallel and indexed by user. They are created
                // together when userNameHistory is missing, so each index stays valid in all
                // three.
                if (null == longCacheBean.userNameHistory) {
                    longCacheBean.userNameHistory = new ArrayList<>();
                    longCacheBean.hasSetFingerprintHistory = new ArrayList<>();
                    longCacheBean.isFingerprintOpenHistory = new ArrayList<>();
                }
                // Finds this user's index. Example: with history [A, B], logging in as B gives
                // numUserName 1. Logging in as C appends C, adds false to both fingerprint lists
                // and sets numUserName to 2.
                int position = -1;
                for(int i = 0; i < longCacheBean.userNameHistory.size(); i++){
                    if(longCacheBean.userNameHistory.get(i).equals(longCacheBean.userName)){
                        position = i;
                        break;
                    }
                }
                if (position == -1) {
                    longCacheBean.numUserName = longCacheBean.userNameHistory.size();
                    longCacheBean.userNameHistory.add(longCacheBean.userName);
                    longCacheBean.hasSetFingerprintHistory.add(false);
                    longCacheBean.isFingerprintOpenHistory.add(false);
                } else {
                    longCacheBean.numUserName = position;
                }
                // The listener runs before the bean is saved and before MainActivity starts.
                if(onLoginSuccessListener != null){
                    onLoginSuccessListener.onSuccess(channelId);
                }
                // Saves the updated user name, history and index, so the next launch prefills the
                // phone and finds this user's entry.
                SPHelper.getInstance().setTarget(longCacheBean);
                MainActivity.stringOrder.set("Order_Finish");
                startActivity(MainActivity.class);
                    finish();
            }

            @Override
            protected void onFailure(LoginResponse loginResponse, JsonObject jsonObject) {
                super.onFailure(loginResponse, jsonObject);
                // Results 3001 and 3002 reveal the captcha field, which onclickLogin then
                // requires.
                if("3001".equals(loginResponse.result) || "3002".equals(loginResponse.result)){
                    isShowCaptcha.set(true);
                }
                if("3003".equals(loginResponse.result) || "3004".equals(loginResponse.result)){
                    codeErrorMsg = loginResponse.msg;
                    errorType = loginResponse.result;
                    ShowCodeError.set(!ShowCodeError.get());
                }
            }
        });

    }

    /**
     * 密码是否可见
     */
    public void onclickEye(){
        isPWVisible.set(!isPWVisible.get());
    }

    /**
     * 获取验证码
     */
    public void onclickCaptcha(){
        if(countDown != 61) return;
        request(HomeApi.sendValiCode2Phone(userName.get(), null), new DialogObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject jsonObject) {
                // A non-empty valicode in the response is copied into the captcha field.
                String valicode = jsonObject.get("valicode").getAsString();
                if (!TextUtils.isEmpty(valicode)) {
                    //认为是测试环境返回的短信验证码
                    captcha.set(valicode);
                }
                ToastUtil.show(jsonObject.get("msg").getAsString());
                // interval with initial delay 0 fires at once. The first tick shows 60s and leaves
                // countDown at 59. The tick that shows 1s drops it to 0, which disposes the
                // subscription, restores the 61 idle marker, resets the label and makes the button
                // white again.
                countDown = 60;
                isButtonCaptchaWhite.set(false);
                countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(along -> {
                            captchaText.set("重新获取 ("+ (countDown--) + "s)");
                            if (countDown == 0) {
                                countdownDisposable.dispose();
                                countDown = 61;
                                captchaText.set("重新获取");
                                isButtonCaptchaWhite.set(true);
                            }
                        });
            }
        });
    }

    /**
     * 清空 账号、密码、验证码
     */
    public void onclickDeleteUserName(){
        userName.set("");
    }
    public void onclickDeletePassword(){
        passWord.set("");
    }
    public void onclickDeleteCaptcha(){
        captcha.set("");
    }

    //点击用户协议
    public void onClickAgreement(){
        // Rapid repeated taps are ignored so the page is not requested twice.
        if(isFastClick()) return;
        // Fetches the agreement link by its id, appends BaseApi's common URL arguments and opens
        // the result in WebViewActivity. Nothing opens when the response has no rows.
        request(H5Api.getLink("33"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse getLinkResponse) {
                if (getLinkResponse.getRows() != null) {
                    Bundle bundle = new Bundle();
                    String url = getLinkResponse.getRows().getUrl() + BaseApi.appendUrlArgument();
                    bundle.putString(WebViewActivity.TITLE,"用户协议");
                    bundle.putString(WebViewActivity.URL,url);
                    startActivity(WebViewActivity.class,bundle);
                }
            }
        });
    }

    //点击隐私政策
    public void onClickPrivacy(){
        if(isFastClick()) return;
        // Same flow as onClickAgreement, with a different link id and page title.
        request(H5Api.getLink("38"), new DialogObserver<GetLinkResponse>() {
            @Override
            protected void onSuccess(GetLinkResponse getLinkResponse) {
                if (getLinkResponse.getRows() != null) {
                    Bundle bundle = new Bundle();
                    String url = getLinkResponse.getRows().getUrl() + BaseApi.appendUrlArgument();
                    bundle.putString(WebViewActivity.TITLE,"英菲实名认证隐私政策");
                    bundle.putString(WebViewActivity.URL,url);
                    startActivity(WebViewActivity.class,bundle);
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        // Stops a running countdown so it no longer updates fields after the view model is
        // cleared.
        if (countdownDisposable != null) countdownDisposable.dispose();
    }

    /**
     * Callback for a successful login; it receives the channel id built in onclickLogin as its
     * alias.
     */
    public interface OnLoginSuccessListener{
        void onSuccess(String alias);
    }
}
