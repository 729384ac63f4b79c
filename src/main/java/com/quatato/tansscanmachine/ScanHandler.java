/*
 * Drives continuous scanning from this handler, while a DecodeThread's handler does the decoding.
 * The constructor starts that thread and the camera preview, then asks CameraManager to send a
 * frame to the decode handler as Decode. Each Decode_Failed reply requests another frame, and
 * Decode_Succeeded ends the loop and hands the text to the callback. The state field gates the
 * loop: auto-focus is re-requested only in PREVIEW, and scanAgain restarts only from SUCCESS.
 */
package com.quatato.tansscanmachine;

import android.os.Handler;
import android.os.Message;

/**
 * 扫码handler
 */
public final class ScanHandler extends Handler {
    /**
     * These what-codes are shared with DecodeHandler, which handles Decode and Quit and replies
     * with Decode_Succeeded or Decode_Failed.
     */
    public final static int Auto_Focus = 100;
    public final static int Decode_Succeeded = 200;
    public final static int Decode_Failed = 300;
    public final static int Decode = 400;
    public final static int Quit = 500;
    private final DecodeThread decodeThread;
    private ScanCallback scanCallback;
    private State state;

    public ScanHandler(ScanCallback scanCallback, int scanHeightPx) {
        this.scanCallback = scanCallback;
        decodeThread = new DecodeThread(this, scanHeightPx);
        decodeThread.start();
        // State starts at SUCCESS so that restartPreviewAndDecode passes its check and begins the
        // first scan.
        state = State.SUCCESS;
        // 启动相机的预览模式
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == Auto_Focus) {
            //连续扫码状态时，继续请求自动对焦
            if (state == State.PREVIEW) {
                CameraManager.get().requestAutoFocus(this, Auto_Focus);
            }
        } else if (message.what == Decode_Succeeded) {
            // No new frame is requested here, so decoding pauses until scanAgain is called.
            state = State.SUCCESS;
            scanCallback.onResult((String) message.obj);
        } else if (message.what == Decode_Failed) {
            // 当解码失败的时候，重新请求，开始解码
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), Decode);
        }
    }

    public void scanAgain() {
        restartPreviewAndDecode();
    }

    /**
     * 销毁
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        // After Quit the decode looper ends and join waits for the thread. Any result it posted
        // before that is then removed, so the callback does not run after shutdown.
        Message quit = Message.obtain(decodeThread.getHandler(), Quit);
        quit.sendToTarget();
        try {
            // 等待解码线程终止
            decodeThread.join();
        } catch (InterruptedException ex) {
        }

        // 确保所有相关的消息从队列中消除
        removeMessages(Decode_Succeeded);
        removeMessages(Decode_Failed);
    }

    /**
     * 重置
     */
    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            // 设置实时扫码回调，进行连续解码
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), Decode);
            CameraManager.get().requestAutoFocus(this, Auto_Focus);
        }
    }

    /**
     * 扫码结束
     */
    public void scanStop() {
        // Unlike quitSynchronously, this leaves the camera preview running and sets SUCCESS
        // instead of DONE.
        state = State.SUCCESS;
        Message quit = Message.obtain(decodeThread.getHandler(), Quit);
        quit.sendToTarget();
        try {
            // 等待解码线程终止
            decodeThread.join();
        } catch (InterruptedException ex) {
        }
        // 确保所有相关的消息从队列中消除
        removeMessages(Decode_Succeeded);
        removeMessages(Decode_Failed);
    }

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }
}
