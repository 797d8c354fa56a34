/*
 * Shares the photo on the current gallery page, but only when that page is fully ready.
 */
package com.application.zomato.gallery;

import android.view.View;

public final class PhotoActionClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public PhotoActionClickListener(ZGallery zGallery) {
        this.gallery = zGallery;
    }

    @Override
    public final void onClick(View view) {
        // Requires the index to be inside photos, a page view tagged with that index, and a
        // non-null photo; otherwise the tap is ignored.
        if (gallery.photos.size() > gallery.viewPager.getCurrentItem() && gallery.viewPager.findViewWithTag(gallery.viewPager.getCurrentItem()) != null && gallery.photos.get(gallery.viewPager.getCurrentItem()) != null) {
            gallery.sharePhoto(gallery.viewPager.getCurrentItem());
        }
    }
}
