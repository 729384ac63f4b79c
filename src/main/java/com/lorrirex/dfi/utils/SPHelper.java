/*
 * Keeps one JSON copy of an object per class in a private SharedPreferences file, keyed by the
 * class's full name, behind a lazily created shared instance.
 */
package com.lorrirex.dfi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorrirex.dfi.LanyouApp;

/**
 * SharedPreferences缓存：每个类以类名为key保存一份JSON
 */
public class SPHelper {
    private static final String SP_NAME = "lanyou_cache";
    private static SPHelper instance;
    private final Gson gson = new Gson();

    public static synchronized SPHelper getInstance() {
        if (instance == null) {
            instance = new SPHelper();
        }
        return instance;
    }

    private SharedPreferences getSp() {
        // Reads through LanyouApp.instance, so it works only once that field is set.
        return LanyouApp.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取缓存对象，没有缓存时返回新的默认对象
     */
    public <T> T getTarget(Class<T> clazz) {
        String json = getSp().getString(clazz.getName(), null);
        if (json != null) {
            return gson.fromJson(json, clazz);
        }
        try {
            // When nothing is stored, the public no-arg constructor makes a fresh object; a class
            // without one gives IllegalArgumentException.
            return clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
    }

    public void setTarget(Object target) {
        // The key is the runtime class, so an object saved as a subclass is not found by getTarget
        // of its parent. apply writes in the background.
        getSp().edit().putString(target.getClass().getName(), gson.toJson(target)).apply();
    }

    public void clear() {
        getSp().edit().clear().apply();
    }
}
