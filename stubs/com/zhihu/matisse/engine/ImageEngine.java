/*
 * Stand-in for Matisse's com.zhihu.matisse.engine.ImageEngine (Matisse is not served): how a picker loads an image
 * into a view. The stand-in picker is the system's own, which draws its thumbnails itself.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    boolean isSupportAnimation();
}
