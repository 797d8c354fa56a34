/*
 * Glide target for a menu page. Once the drawable arrives, it sizes the image view to the screen
 * width while keeping the drawable's aspect ratio, then narrows it until the height fits below the
 * status bar. A bitmap larger than that box is scaled down before display; anything else is set as
 * is. A failed load only hides the spinner.
 */
package com.zomato.restaurantkit.newRestaurant.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.application.zomato.R;
import com.bumptech.glide.request.transition.Transition;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView;
import com.zomato.ui.android.utils.ViewUtils;

public final class MenuImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    private final ProgressBar progressBar;
    private final ZMenuImageView imageView;

    public MenuImageTarget(ProgressBar progressBar, ZMenuImageView imageView) {
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Drawable o, Transition<? super Drawable> transition) {
        Drawable drawable = o;
        this.progressBar.setVisibility(View.GONE);
        float aspectRatio = ((float) drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
        int measuredWidth = ViewUtils.getScreenWidth();
        float scaledHeight = measuredWidth / aspectRatio;
        // Shrink the width until the scaled image fits below the status bar
        while (scaledHeight > ViewUtils.getScreenHeight() - ResourceHelper.getDimensionPixelOffset(R.dimen.status_bar_height)) {
            // Each pass removes a ninth of the width, at least 1 px. Example: with a 1080x1920
            // screen, a 60 px status bar and a 500x1000 image, the height goes 2160, then 1920,
            // then 1708 at width 854, which fits.
            measuredWidth -= Math.max(1, measuredWidth / 9);
            scaledHeight = measuredWidth / aspectRatio;
        }
        this.imageView.getLayoutParams().width = measuredWidth;
        // The height is truncated to int and reused below as the scaled bitmap's height.
        int height = this.imageView.getLayoutParams().height = (int) scaledHeight;
        boolean bitmapSet = false;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && measuredWidth > 0 && scaledHeight > 0.0f) {
                int bitmapHeight = bitmap.getHeight();
                int bitmapWidth = bitmap.getWidth();
                // Only downscales; a bitmap already within the box keeps its size and goes through
                // setImageDrawable.
                if (bitmapHeight > scaledHeight || bitmapWidth > measuredWidth) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, measuredWidth, height, false);
                    this.imageView.setImageBitmap(bitmap);
                    bitmapSet = true;
                }
            }
        }
        if (!bitmapSet) {
            this.imageView.setImageDrawable(drawable);
        }
        // Resets the zoom to 1 after every successful load.
        this.imageView.setZoom(1.0f);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        this.progressBar.setVisibility(View.GONE);
    }
}
