/*
 * Checks whether a service with the given full class name is among the running services.
 */
package com.lorrirex.dfi.utils;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtils {

    /**
     * 判断服务是否在运行
     *
     * @param className 服务的完整类名
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; since Android 8 the system lists only this app's
        // own services.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
