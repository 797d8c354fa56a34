/*
 * Opens the gallery's comments when the bottom text toggle is tapped, anchored to the tapped view.
 */
package com.application.zomato.gallery;

import android.view.View;

public final class BottomTextToggleClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public BottomTextToggleClickListener(ZGallery zGallery) {
        this.gallery = zGallery;
    }

    @Override
    public final void onClick(View view) {
        // Passes true, where both layout-driven openers pass false.
        ZGallery.openComments(gallery, view, true);
    }
}
