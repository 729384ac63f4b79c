/*
 * Application entry point. On creation it publishes itself as a static Context, loads the cached
 * bean into Constants.cache, then starts the push SDK and registers the service that receives its
 * intents. Static methods let other code hand push messages to the single GTHandler and record the
 * push client id.
 */
package com.lorrirex.dfi;

import android.app.Application;
import android.content.Context;
import android.os.Message;

import com.igexin.sdk.PushManager;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.bean.CacheBean;
import com.lorrirex.dfi.push.GTHandler;
import com.lorrirex.dfi.push.IOVGTIntentService;
import com.lorrirex.dfi.utils.SPHelper;

public class LanyouApp extends Application {
    public static Context instance;
    // 个推消息处理
    private static GTHandler gtHandler;
    // 个推cid
    private static String channelId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before the push SDK starts, so the cache is already loaded when the first push
        // callbacks arrive.
        Constants.cache = SPHelper.getInstance().getTarget(CacheBean.class);
        gtHandler = new GTHandler(this);
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, IOVGTIntentService.class);
    }

    /**
     * 个推sdk的消息交给GTHandler处理
     */
    public static void sendMessage(Message msg) {
        // gtHandler is only assigned in onCreate, so a call made before that throws
        // NullPointerException.
        gtHandler.sendMessage(msg);
    }

    public static void setChannelId(String cid) {
        channelId = cid;
    }
}
