/*
 * Closes the gallery screen on a tap by running its normal back handling.
 */
package com.application.zomato.gallery;

import android.view.View;

public final class GalleryBackClickListener2 implements View.OnClickListener {
    public final ZGallery gallery;

    public GalleryBackClickListener2(ZGallery gallery) {
        this.gallery = gallery;
    }

    public final void onClick(View view) {
        gallery.onBackPressed();
    }
}
