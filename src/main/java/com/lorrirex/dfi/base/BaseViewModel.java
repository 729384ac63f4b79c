/*
 * Base view model whose observable fields act as commands to the bound BaseActivity or
 * BaseFragment: setting a field runs the matching action in that view. Requests go through a
 * private NetworkMachine, and onCreate relays its loading and logout signals into this model's
 * fields. Navigation and result methods store their data in plain fields before setting the
 * triggering field, because the view's callback reads those fields at that moment.
 */
package com.lorrirex.dfi.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.bean.CacheBean;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.network.BaseObserver;
import com.lorrirex.dfi.network.NetworkMachine;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.ui.login.LoginActivity;
import com.lorrirex.dfi.utils.FastClick;
import com.lorrirex.dfi.utils.SPHelper;
import com.lorrirex.dfi.utils.TansObservableField;

import java.util.Map;

/**
 * 基类ViewModel
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {
    public TansObservableField<Boolean> showLoadingDialog = new TansObservableField<>();
    public TansObservableField<Class> classStartActivity = new TansObservableField<>();
    /**
     * Read and set to null by the view's classStartActivity callback.
     */
    public Bundle bundleStartActivity;
    public TansObservableField<Boolean> finish = new TansObservableField<>();
    public TansObservableField<Boolean> setResult = new TansObservableField<>();
    public TansObservableField<Boolean> showPushLogoutDialog = new TansObservableField<>();
    /**
     * One per view model; destroyed when the observed lifecycle reaches ON_DESTROY.
     */
    private NetworkMachine networkMachine = new NetworkMachine();
    /**
     * Integer.MIN_VALUE is the sentinel for a plain start; the view resets the field to it after
     * using a real code.
     */
    public int requestCode = Integer.MIN_VALUE;
    public int resultCode = Integer.MIN_VALUE;
    public Intent resultIntent;
    /**
     * Static, so it is shared by every view model; BaseActivity.showPushLogoutDialog sets it.
     */
    public static boolean isShowPushLogout;

    /**
     * Runs because the base views register this model with addObserver. It links NetworkMachine's
     * fields to this model's fields so the view sees network state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate() {
        networkMachine.showLoadingDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoadingDialog.set(networkMachine.showLoadingDialog.get());
            }
        });
        networkMachine.showPushLogoutDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showPushLogoutDialog.set(networkMachine.showPushLogoutDialog.get());
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        networkMachine.destroy();
    }

    public void finish() {
        finish.set(true);
    }

    /**
     * Both values are stored before the field is set, because the view reads them inside the
     * callback.
     */
    public void setResult(int resultCode, Intent resultIntent) {
        this.resultCode = resultCode;
        this.resultIntent = resultIntent;
        setResult.set(true);
    }

    /**
     * The order is requestCode, then bundle, then class, because setting the class field fires the
     * view callback that reads the other two.
     */
    public void startActivityForResult(Class className, Bundle bundle, int requestCode) {
        this.requestCode = requestCode;
        startActivity(className, bundle);
    }

    public void startActivity(Class className, Bundle bundle) {
        bundleStartActivity = bundle;
        startActivity(className);
    }

    public void startActivity(Class className) {
        classStartActivity.set(className);
    }

    public void request(Map<String, Object> params, BaseObserver baseObserver) {
        networkMachine.request(params, baseObserver);
    }

    public void request(io.reactivex.Observable<JsonObject> observable, BaseObserver baseObserver) {
        networkMachine.request(observable, baseObserver);
    }

    public io.reactivex.Observable<JsonObject> request(Map<String, Object> params) {
        return networkMachine.request(params);
    }

    public boolean isFastClick() {
        return FastClick.isFastClick();
    }

    public void handleLogout() {
        // The long-lived cache is read before the preferences are cleared and written back
        // afterwards, so it survives logout. Constants.cache is then reloaded from the cleared
        // store.
        LongCacheBean longCacheBean = SPHelper.getInstance().getTarget(LongCacheBean.class);
        SPHelper.getInstance().clear();
        SPHelper.getInstance().setTarget(longCacheBean);
        Constants.cache = SPHelper.getInstance().getTarget(CacheBean.class);
        // MainActivity and then LoginActivity are requested, so that when both start,
        // LoginActivity is above MainActivity. The current screen finishes afterwards.
        startActivity(MainActivity.class);
        startActivity(LoginActivity.class);
        finish();
    }
}
