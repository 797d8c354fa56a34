/*
 * Forwards a click to the gallery's onBackPressed, so this button behaves like the system back
 * key.
 */
package com.application.zomato.gallery;

import android.view.View;

public final class GalleryBackClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public GalleryBackClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onClick(View v) {
        this.gallery.onBackPressed();
    }
}
