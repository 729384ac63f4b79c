/*
 * Shows a short toast from any thread by posting to the main looper, with the application object
 * as the context.
 */
package com.lorrirex.dfi.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lorrirex.dfi.LanyouApp;

public class ToastUtil {

    public static void show(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LanyouApp.instance, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
