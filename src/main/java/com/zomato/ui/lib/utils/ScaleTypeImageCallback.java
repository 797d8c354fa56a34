/*
 * Image-load callback that applies a chosen scale type to a fixed ImageView once the bitmap is
 * ready, then shows the bitmap. Start and error events do nothing.
 */
package com.zomato.ui.lib.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

public final class ScaleTypeImageCallback implements ZImageLoader.LoadCallback {
    public final ImageView.ScaleType scaleType;
    public final ImageView imageView;

    public ScaleTypeImageCallback(final ImageView.ScaleType scaleType, final ImageView imageView) {
        super();
        this.scaleType = scaleType;
        this.imageView = imageView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Exception e, List urls) {

    }

    @Override
    public void onResourceReady(ImageView imageView, Bitmap bitmap) {
        // A null scale type falls back to FIT_XY. The ImageView parameter is ignored, and the one
        // given to the constructor always receives the bitmap.
        if (scaleType != null)
            this.imageView.setScaleType(scaleType);
        else
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        this.imageView.setImageBitmap(bitmap);
    }
}
