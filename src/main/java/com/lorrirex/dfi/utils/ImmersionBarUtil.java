/*
 * Changes one activity's status and navigation bars through window flags and system UI visibility
 * bits. The chaining methods return the same helper. Nothing may be called after destroy, because
 * it drops the activity.
 */
package com.lorrirex.dfi.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏与导航栏设置（平台窗口标志实现）
 */
public class ImmersionBarUtil {
    private Activity mActivity;

    public ImmersionBarUtil(Activity activity) {
        mActivity = activity;
    }

    public ImmersionBarUtil reset() {
        // Replaces every bit with zero, which undoes hideNavigation and also clears the
        // light-status-bar bit that setStatusBar may have set.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        return this;
    }

    public ImmersionBarUtil hideNavigation() {
        View decorView = mActivity.getWindow().getDecorView();
        // ORs into the current bits so earlier flags survive; sticky mode lets a swipe show the
        // bars briefly before they hide again.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        return this;
    }

    /**
     * 深色状态栏，白色字体
     */
    public ImmersionBarUtil initWhiteFontImmersionBar() {
        setStatusBar(Color.BLACK, false);
        return this;
    }

    /**
     * 白色状态栏，黑色字体
     */
    public void initBlackFontImmersionBar() {
        setStatusBar(Color.WHITE, true);
    }

    public void destroy() {
        mActivity = null;
    }

    private void setStatusBar(int color, boolean darkFont) {
        // Below Lollipop the status bar color can't be set, so both font variants do nothing
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        // The color only shows when the translucent flag is off and the window draws the bar
        // background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Dark icons need Marshmallow; on Lollipop only the color changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }
}
