/*
 * Keeps the screen on while an activity's window is visible by setting a window flag; no system
 * wake lock is held.
 */
package com.quatato.amlivenessmachine.utils;

import android.app.Activity;
import android.view.WindowManager;

public class WakeLockUtil {
    private static final WakeLockUtil instance = new WakeLockUtil();

    public static WakeLockUtil getInstance() {
        return instance;
    }

    /**
     * 界面显示时保持屏幕常亮
     */
    public void keepCreenWake(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
