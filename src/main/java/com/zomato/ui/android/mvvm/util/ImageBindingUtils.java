package com.zomato.ui.android.mvvm.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.zimageloader.ZImageLoader;

/**
 * Image loading used by data bindings.
 */
public final class ImageBindingUtils {

    private ImageBindingUtils() {
    }

    /**
     * Loads the url into the view, or shows a transparent color when it is empty (read from the
     * name). As in {@link ViewUtils2#loadImageOrHide}, animate false passes 2 instead of 0.
     */
    public static void loadImage(ImageView imageView, String url, boolean animate) {
        if (!TextUtils.isEmpty(url)) {
            ZImageLoader.loadUrl(imageView, url, animate ? 0 : 2);
        } else {
            imageView.setImageResource(R.color.color_transparent);
        }
    }
}
