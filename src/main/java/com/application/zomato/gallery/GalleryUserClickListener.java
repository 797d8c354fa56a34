/*
 * Opens the profile of the user who posted the photo currently shown in the gallery pager.
 */
package com.application.zomato.gallery;

import android.view.View;

public final class GalleryUserClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public GalleryUserClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    public final void onClick(View view) {
        // An index at or past the end of the photo list, or a null photo or user, opens nothing.
        if (gallery.photos.size() <= gallery.viewPager.getCurrentItem()) {
            return;
        }
        if (gallery.photos.get(gallery.viewPager.getCurrentItem()) != null && gallery.photos.get(gallery.viewPager.getCurrentItem()).getUser() != null) {
            ZGallery.openUserProfile(gallery, gallery.photos.get(gallery.viewPager.getCurrentItem()).getUser().getId());
        }
    }
}
