/*
 * Marks the gallery as needing a reset once login succeeds.
 */
package com.application.zomato.gallery;

import com.zomato.android.zcommons.baseinterface.LoginListener;

public final class LikesLoginGalleryListener implements LoginListener {
    public final ZGallery gallery;

    public LikesLoginGalleryListener(ZGallery zGallery) {
        this.gallery = zGallery;
    }

    @Override
    public final void userHasLoggedIn() {
        // Only sets the flag; the gallery acts on it later.
        gallery.needsReset = true;
    }
}
