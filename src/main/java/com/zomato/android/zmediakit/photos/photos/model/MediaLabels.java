/*
 * Album labels for all photos, all videos and all media. Each is read once from string resources
 * when the class is first initialized.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import com.application.zomato.R;
import com.zomato.crystal.data.ResourceHelper;

public final class MediaLabels {
    public static final String allPhotos = ResourceHelper.getString(R.string.all_photos);
    public static final String allVideos = ResourceHelper.getString(R.string.all_videos);
    public static final String allMedia = ResourceHelper.getString(R.string.all_media);
}
