/*
 * Sends form requests through one shared Retrofit service, runs them on IO threads and delivers
 * replies on the main thread to a BaseObserver. Each request forwards the observer's loading and
 * logout flags to this object's own flags, so a view can watch one instance for every call.
 * Subscriptions are gathered so destroy can cancel them.
 */
package com.lorrirex.dfi.network;

import android.databinding.Observable;

import com.google.gson.JsonObject;
import com.lorrirex.dfi.utils.TansObservableField;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NetworkMachine {

    private CompositeDisposable compositeDisposable;
    /**
     * Static: created by the first constructor and shared by every instance after that.
     */
    private static NetworkService networkService;

    public TansObservableField<Boolean> showLoadingDialog = new TansObservableField<>();
    public TansObservableField<Boolean> showPushLogoutDialog = new TansObservableField<>();//接收到推送导致退出时的dialog弹出


    public NetworkMachine() {
        if (networkService == null) {
            networkService = RetrofitManager.createApi(NetworkService.class);
        }
        compositeDisposable = new CompositeDisposable();
    }

    /** Cancels the requests under way; the view model may outlive its screen (a rotation) and request again. */
    public void destroy() {
        compositeDisposable.clear();
    }

    /**
     * 单参数传参  网络请求
     *
     * @param data     请求体
     * @param observer 观察者
     */
    public void request(Map<String, Object> data, BaseObserver observer) {
        request(networkService.request(data), observer);
    }

    /**
     * 网络请求：订阅已构造的请求（如文件上传）
     */
    public void request(io.reactivex.Observable<JsonObject> observable, BaseObserver observer) {
        // Copies each change of the observer's flag into this object's flag. For example,
        // DialogObserver setting true at subscription shows up here as true.
        observer.showLoadingDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoadingDialog.set(observer.showLoadingDialog.get());
            }
        });
        observer.showPushLogoutDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showPushLogoutDialog.set(observer.showPushLogoutDialog.get());
            }
        });
        // Subscribing on IO keeps the network call off the main thread. observeOn moves onNext and
        // onError back to the main thread so observers can touch the UI.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (disposable != null) {
                            // Collected so destroy can cancel this request along with the others.
                            compositeDisposable.add(disposable);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns the call without subscribing, so nothing runs, and no flag forwarding or disposal
     * tracking applies, until something subscribes.
     */
    public io.reactivex.Observable<JsonObject> request(Map<String, Object> data){
        return networkService.request(data);
    }
}
