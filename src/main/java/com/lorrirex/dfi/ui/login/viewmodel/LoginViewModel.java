/*
 * Holds the bindable state of the login form: user name, password, captcha, visibility flags and
 * the captcha button text. On creation it restores the last stored user name from the persisted
 * LongCacheBean. RegisterPswViewModel updates that value after a successful registration, so the
 * form opens prefilled.
 */
package com.lorrirex.dfi.ui.login.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.utils.SPHelper;

import io.reactivex.disposables.Disposable;

public class LoginViewModel extends BaseViewModel {

    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> passWord = new ObservableField<>();
    public final ObservableField<String> captcha = new ObservableField<>();
    public final ObservableField<String> captchaText = new ObservableField<>("获取验证码");
    public final ObservableBoolean isShowCaptcha = new ObservableBoolean(false);
    public final ObservableBoolean isPWVisible = new ObservableBoolean(false);
    public final ObservableBoolean isButtonCaptchaWhite = new ObservableBoolean(true);
    public Disposable countdownDisposable;
    public int countDown = 61;
    private LongCacheBean longCacheBean;
    public OnLoginSuccessListener onLoginSuccessListener;

    @Override
    protected void onCreate() {
        super.onCreate();
        // The cache is read on every creation, so the name shown is whatever registration last
        // wrote.
        longCacheBean = SPHelper.getInstance().getTarget(LongCacheBean.class);
        userName.set(longCacheBean.userName);
    }

    public void onclickDeleteUserName() {
        userName.set("");
    }

    /**
     * Callback that receives a String alias. It is registered through the public
     * onLoginSuccessListener field.
     */
    public interface OnLoginSuccessListener {
        void onSuccess(String alias);
    }

}
