/*
 * Likes the photo when the user is logged in; otherwise opens login first.
 */
package com.application.zomato.gallery;

import android.view.View;

import com.application.zomato.app.AppNavigator;

public final class LikeClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public LikeClickListener(ZGallery zGallery) {
        this.gallery = zGallery;
    }

    @Override
    public final void onClick(View view) {
        if (AppNavigator.isLoggedIn()) {
            gallery.likePhoto(view);
        } else {
            // "PhotoGalleryPage" labels where the login was started from; the like is not retried
            // afterwards.
            AppNavigator.openLogin(false, gallery.activityContext, "PhotoGalleryPage", null);
        }
    }
}
