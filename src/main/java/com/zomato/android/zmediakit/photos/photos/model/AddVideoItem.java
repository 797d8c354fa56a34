/*
 * A media grid entry that holds no data and reports view type 3.
 */
package com.zomato.android.zmediakit.photos.photos.model;

public final class AddVideoItem implements MediaItem {

    @Override
    public final int getType() {
        MediaLoader.Companion companion = MediaLoader.Companion;
        return 3;
    }
}
