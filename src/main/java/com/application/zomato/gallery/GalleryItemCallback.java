/*
 * Opens UserProfileActivity from ZGallery for the user id passed to onPositionChanged and tracks
 * the visit through the gallery; onItemSelected does nothing.
 */
package com.application.zomato.gallery;

import android.content.Intent;

import com.application.zomato.user.profile.views.UserProfileActivity;
import com.zomato.zdatakit.interfaces.ItemCallback;

public final class GalleryItemCallback implements ItemCallback {

    public final ZGallery gallery;

    public GalleryItemCallback(ZGallery zGallery) {
        this.gallery = zGallery;
    }

    @Override
    public void onItemSelected(Object obj) {
    }

    @Override
    public void onPositionChanged(int position) {
        Intent intent = new Intent(this.gallery, UserProfileActivity.class);
        intent.putExtra("source", "Tagging");
        // The int received as position is sent as the user id, together with the source "Tagging".
        intent.putExtra("USERID", position);
        this.gallery.startActivity(intent);
        this.gallery.trackEvent("visited_user_profile", "");
    }
}
