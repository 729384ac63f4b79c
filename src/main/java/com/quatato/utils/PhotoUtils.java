/*
 * Decodes JPEG bytes and rotates the image 90 degrees clockwise, so 640x480 becomes 480x640.
 */
package com.quatato.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class PhotoUtils {
    /**
     * 解码JPEG并顺时针旋转90度
     */
    public static Bitmap rotate90(byte[] jpeg) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source is freed only when createBitmap made a new bitmap, so the returned one is
        // never recycled here.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
