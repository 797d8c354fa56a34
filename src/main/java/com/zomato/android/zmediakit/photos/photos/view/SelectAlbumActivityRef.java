package com.zomato.android.zmediakit.photos.photos.view;

import android.app.Activity;

/**
 * The album screen's callback: it holds the activity so that picking an album row can close it.
 */
public final class SelectAlbumActivityRef implements SelectAlbumActivity.AlbumCallback {
    public final Activity activity;

    public SelectAlbumActivityRef(Activity activity) {
        this.activity = activity;
    }
}
