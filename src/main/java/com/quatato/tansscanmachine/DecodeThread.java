/*
 * Runs a DecodeHandler on its own looper thread and hands that handler to other threads once it
 * exists.
 */
package com.quatato.tansscanmachine;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：在自己的Looper上运行DecodeHandler
 */
final class DecodeThread extends Thread {
    private final Handler scanHandler;
    private final int scanHeightPx;
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(Handler scanHandler, int scanHeightPx) {
        this.scanHandler = scanHandler;
        this.scanHeightPx = scanHeightPx;
    }

    /**
     * 等到线程的Looper运行后返回解码handler
     */
    Handler getHandler() {
        try {
            // The latch opens only after run has built the handler. An interrupted wait restores
            // the flag and may return null.
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler is built after Looper.prepare so it is bound to this thread's looper.
        handler = new DecodeHandler(scanHandler, scanHeightPx);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
