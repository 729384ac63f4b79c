/*
 * Encodes a bitmap as JPEG bytes at quality 100; JPEG has no alpha, so transparent pixels are
 * lost.
 */
package com.quatato.amlivenessmachine.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    /**
     * 图片转JPEG字节
     */
    public static byte[] bitmap2Byte(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }
}
