/*
 * Parses each JSON reply into the subclass's type T and routes it by its result code. Codes 1001
 * and 1008 go to a shared logout path, 1 goes to onSuccess, and anything else goes to onFailure.
 * onStart runs at subscription, onLoadingFinished runs first on any reply or error, and onFinished
 * runs last. Toasts report failures and network errors.
 */
package com.lorrirex.dfi.network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.constants.MsgConstants;
import com.lorrirex.dfi.model.bean.CacheBean;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.utils.SPHelper;
import com.lorrirex.dfi.utils.TansObservableField;
import com.lorrirex.dfi.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;

public abstract class BaseObserver<T> implements Observer<JsonObject> {

    public Gson gson = new Gson();

    public TansObservableField<Boolean> showLoadingDialog = new TansObservableField<>();
    public TansObservableField<Boolean> showPushLogoutDialog = new TansObservableField<>();


    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(JsonObject value) {
        onLoadingFinished();
        try {
            // T is read from the subclass's declared superclass, so the subclass must bind it
            // directly, e.g. new DialogObserver<CarInfoResponse>(){...}. Otherwise the cast throws
            // into the catch.
            Type type = getClass().getGenericSuperclass();
            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
            T response = gson.fromJson(value, typeArguments[0]);
            // A missing result key makes get return null and this call throw, which also ends in
            // the catch.
            String result = value.get("result").getAsString();
            if ("1001".equals(result) || "1008".equals(result)) {
                commonError(value);
            } else if ("1".equals(result)) {
                onSuccess(response);
            } else {
                onFailure(response, value);
            }
        } catch (Exception ignored) {
            showToast("数据请求异常");
        } finally {
            onFinished();
        }
    }

    protected void onStart() {
    }

    protected void onLoadingFinished() {
    }

    @Override
    public void onComplete() {
    }

    protected void onFinished() {
    }

    protected abstract void onSuccess(T result);

    protected void commonError(JsonObject value) {
        // Read before clear and written back after it, so this cache alone survives the wipe.
        LongCacheBean longCacheBean = SPHelper.getInstance().getTarget(LongCacheBean.class);
        SPHelper.getInstance().clear();
        SPHelper.getInstance().setTarget(longCacheBean);
        // Reloaded after the wipe so the in-memory cache matches the cleared storage.
        Constants.cache = SPHelper.getInstance().getTarget(CacheBean.class);
        MsgConstants.loginOutMsg = value.get("msg").getAsString();//退出登录的原因
        showPushLogoutDialog.set(true);
    }

    //自定义的失败回调，若有异常场景，可由子类进行重写
    protected void onFailure(T result, JsonObject value) {
        // Example: result 1002 with a msg is toasted, while 3003 and 3004 stay silent. A msg
        // without a result is shown, and with no msg nothing is shown.
        if (value.has("msg")) {
            if (value.has("result")) {
                if (!value.get("result").getAsString().equals("3003") &&
                        !value.get("result").getAsString().equals("3004")) {
                    showToast(value.get("msg").getAsString());
                }
            } else {
                showToast(value.get("msg").getAsString());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        onLoadingFinished();
        onFinished();
        // onNext never runs on this path, so the hooks are called directly before the toast.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            showToast("咦，断网了，检查下网络吧");
        } else {
            showToast("网络不给力，请稍后再试吧");
        }
    }

    protected void showToast(String s) {
        ToastUtil.show(s);
    }
}
