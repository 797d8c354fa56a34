/*
 * Runs the gallery's back handling when the navigation back view is tapped, so it acts like the
 * system back key.
 */
package com.application.zomato.gallery;

import android.view.View;

public final class GalleryNavBackClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public GalleryNavBackClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    public final void onClick(View view) {
        gallery.onBackPressed();
    }
}
