/*
 * A load listener for ZImageLoader that hides its target ImageView when loading fails and does
 * nothing on start or success. A failed image therefore leaves no empty space in the layout.
 */
package com.zomato.ui.atomiclib.atom;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

public final class ImageLoadCallback implements ZImageLoader.LoadCallback {

    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override // com.zomato.zimageloader.ZImageLoader.LoadCallback
    public final void onError(Exception exc, List list) {
        // GONE rather than INVISIBLE, so the view's space collapses.
        this.imageView.setVisibility(View.GONE);
    }

    @Override // com.zomato.zimageloader.ZImageLoader.LoadCallback
    public final void onResourceReady(ImageView imageView2, Bitmap bitmap) {
    }

    @Override // com.zomato.zimageloader.ZImageLoader.LoadCallback
    public final void onStart() {
    }
}
