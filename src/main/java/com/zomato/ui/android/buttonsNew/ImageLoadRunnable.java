/*
 * Loads the URL held by an ImageShowRunnable into that label's image view once the view has been
 * resized.
 */
package com.zomato.ui.android.buttonsNew;

import com.zomato.zimageloader.ZImageLoader;

final class ImageLoadRunnable implements Runnable {
    private final ImageShowRunnable imageShowRunnable;

    ImageLoadRunnable(ImageShowRunnable imageShowRunnable) {
        this.imageShowRunnable = imageShowRunnable;
    }

    @Override
    public final void run() {

        ZImageLoader.load(imageShowRunnable.zCheckLabel.imageView, null, imageShowRunnable.url);
    }
}
