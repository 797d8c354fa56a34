/*
 * Shows a label's image view, sets its height to the title's current height, then posts
 * ImageLoadRunnable so the image loads after the new layout params are applied.
 */
package com.zomato.ui.android.buttonsNew;

import android.view.View;
import android.view.ViewGroup;

final class ImageShowRunnable implements Runnable {
    final ZCheckLabel zCheckLabel;
    final String url;

    ImageShowRunnable(ZCheckLabel zCheckLabel, String url) {
        this.zCheckLabel = zCheckLabel;
        this.url = url;
    }

    @Override
    public final void run() {
        zCheckLabel.imageView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = zCheckLabel.imageView.getLayoutParams();
        params.height = zCheckLabel.titleView.getHeight();
        zCheckLabel.imageView.setLayoutParams(params);
        zCheckLabel.imageView.post(new ImageLoadRunnable(this));
    }
}
