/*
 * Runs on the decode thread's looper. A Decode message carries a frame with its width and height;
 * the frame is cropped to a centered square, scanned with ZBar, and the outcome goes back to the
 * scan handler as Decode_Succeeded with the text or as Decode_Failed. A Quit message stops this
 * looper.
 */
package com.quatato.tansscanmachine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * 解码handler
 */
final class DecodeHandler extends Handler {
    private final Handler handler;
    private int scanHeightPx;
    private ImageScanner mImageScanner = new ImageScanner();

    DecodeHandler(Handler handler, int scanHeightPx) {
        this.handler = handler;
        this.scanHeightPx = scanHeightPx;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == ScanHandler.Decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == ScanHandler.Quit) {
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Image barcode = new Image(width, height, "Y800");
        barcode.setData(data);

        // The crop is a scanHeightPx square centered in the frame. A 1280 by 720 frame with 600 px
        // gives a left edge of 340 and a top edge of 60.
        barcode.setCrop((width - scanHeightPx) / 2, (height - scanHeightPx) / 2, scanHeightPx, scanHeightPx);

        int result = mImageScanner.scanImage(barcode);
        String resultStr = null;
        if (result != 0) {
            SymbolSet syms = mImageScanner.getResults();
            // When several symbols are found, the data of the last one wins.
            for (Symbol sym : syms) {
                resultStr = sym.getData();
            }
        }

        // A decode that yields empty text counts as a failure, which makes the scan handler
        // request another frame.
        if (!TextUtils.isEmpty(resultStr)) {
            Message.obtain(handler, ScanHandler.Decode_Succeeded, resultStr).sendToTarget();
        } else {
            Message.obtain(handler, ScanHandler.Decode_Failed).sendToTarget();
        }

    }
}
