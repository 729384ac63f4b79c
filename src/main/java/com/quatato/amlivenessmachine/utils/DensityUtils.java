/*
 * Converts between dp and pixels using the system display density.
 */
package com.quatato.amlivenessmachine.utils;

import android.content.res.Resources;

/**
 * 屏幕像素帮助类
 */
public class DensityUtils {
    /**
     * dp转px
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);

    }

    /**
     * px转dp
     */
    public static float px2dp(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }
}
