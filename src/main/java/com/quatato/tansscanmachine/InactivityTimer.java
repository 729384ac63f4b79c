/*
 * Finishes an activity five minutes after the timer is created, unless shutdown is called first.
 * The delay is counted once from construction, and nothing here restarts it.
 */
package com.quatato.tansscanmachine;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 扫码界面一段时间无操作后关闭
 */
public final class InactivityTimer {
    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;
    private final ScheduledExecutorService inactivityTimer = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "InactivityTimer");
                    // A daemon thread doesn't keep the JVM alive on its own.
                    thread.setDaemon(true);
                    return thread;
                }
            });

    public InactivityTimer(final Activity activity) {
        inactivityTimer.schedule(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The scheduled task runs on the timer thread, so finish is posted to the
                        // UI thread.
                        activity.finish();
                    }
                });
            }
        }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    public void shutdown() {
        // Cancels the pending finish and stops the thread; this timer can't be used again.
        inactivityTimer.shutdownNow();
    }
}
