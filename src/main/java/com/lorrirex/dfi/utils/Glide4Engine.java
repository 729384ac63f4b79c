/*
 * Lets the Matisse picker load its thumbnails and previews through Glide 4.
 */
package com.lorrirex.dfi.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse图片加载引擎（Glide 4）
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Each image is scaled to fit inside resizeX by resizeY without cropping, and is queued at
        // high priority ahead of other Glide loads.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public boolean isSupportAnimation() {
        // Tells Matisse that this engine can show animated images.
        return true;
    }
}
