package com.zomato.ui.android.mvvm.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

public final class ViewUtils2 {

    /**
     * Loads the image at the given uri, or shows a transparent color when it is empty
     *
     * @param uri
     * @param imageView
     */
    public static void loadImage(String uri, ImageView imageView) {
        // A null or an empty uri both fall back to the transparent color.
        if (!TextUtils.isEmpty(uri)) {
            ZImageLoader.loadUrl(imageView, uri, 0);
        }
        else{
            imageView.setImageResource(R.color.color_transparent);
        }
    }

    /**
     * Shows the view before loading and hides it again if the load fails. A null or empty url
     * hides it at once. isAnimate false passes 2 instead of 0.
     */
    public static void loadImageOrHide(final ImageView imageView, String url, boolean isAnimate) {
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            ZImageLoader.loadWithCallback(imageView, null, url, isAnimate ? 0 : 2, new ZImageLoader.LoadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResourceReady(ImageView iv, Bitmap resource) {

                }

                @Override
                public void onError(Exception ex, List errorQueue) {
                    imageView.setVisibility(View.GONE);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Set visibility to view
     *
     * @param view    to change visibility
     * @param visible boolean value to set visibility
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
