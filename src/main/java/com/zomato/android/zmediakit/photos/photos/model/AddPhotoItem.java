/*
 * A media grid entry that holds no data and reports view type 0.
 */
package com.zomato.android.zmediakit.photos.photos.model;

public final class AddPhotoItem implements MediaItem {

    @Override
    public final int getType() {
        MediaLoader.Companion companion = MediaLoader.Companion;
        return 0;
    }
}
