/*
 * Converts between dp and pixels using the system display density.
 */
package com.quatato.utils;

import android.content.res.Resources;

public class DensityUtils {
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 300 dp at density 2.625 gives 787.5 + 0.5, which
        // is 788.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float px2dp(int value) {
        return value / Resources.getSystem().getDisplayMetrics().density;
    }
}
