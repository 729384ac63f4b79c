/*
 * Receives connectivity broadcasts and reduces the active network to none, mobile or other. It
 * reports the previous and current kind to every registered listener. Listeners register and
 * unregister on the shared instance returned by getInstance. lastType is kept between broadcasts
 * so that each report pairs the old kind with the new one.
 */
package com.lorrirex.dfi.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化广播，通知上一次和当前的网络类型
 */
public class NetworkChange extends BroadcastReceiver {
    /**
     * These codes are passed as the first three onChange arguments, so listeners can compare kinds
     * without reaching these private fields.
     */
    private static final int NETWORK_NONE = -1;
    private static final int NETWORK_MOBILE = 0;
    private static final int NETWORK_WIFI = 1;

    private static NetworkChange instance;
    private final List<OnNetWorkChange> listeners = new ArrayList<>();
    /**
     * Starts at NETWORK_NONE, so the first broadcast reports a change from none.
     */
    private int lastType = NETWORK_NONE;

    public static synchronized NetworkChange getInstance() {
        if (instance == null) {
            instance = new NetworkChange();
        }
        return instance;
    }

    public void setOnNetWorkChange(OnNetWorkChange listener) {
        // A listener already in the list is skipped, so each one is notified once per broadcast.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void delOnNetWorkChange(OnNetWorkChange listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        int nowType = NETWORK_NONE;
        if (info != null && info.isConnected()) {
            // Any connected type other than TYPE_MOBILE is reported as NETWORK_WIFI, not only
            // Wi-Fi.
            nowType = info.getType() == ConnectivityManager.TYPE_MOBILE ? NETWORK_MOBILE : NETWORK_WIFI;
        }
        // Iterates a copy so a listener can add or remove listeners inside onChange; listeners are
        // called even when nowType equals lastType.
        for (OnNetWorkChange listener : new ArrayList<>(listeners)) {
            listener.onChange(NETWORK_NONE, NETWORK_MOBILE, NETWORK_WIFI, lastType, nowType);
        }
        lastType = nowType;
    }

    public interface OnNetWorkChange {
        void onChange(int none, int mobile, int wifi, int lastType, int nowType);
    }
}
