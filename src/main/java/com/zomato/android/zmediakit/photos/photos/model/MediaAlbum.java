/*
 * Album row for a recycler list: it copies the title, cover path and item count from a MediaInfo,
 * keeps the media type it was built for, and reports view type 0.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

public final class MediaAlbum implements RecyclerItem {
    public String title;
    public String coverPath;
    public int count;

    public MediaType mediaType;

    @Override
    public final int getType() {
        return 0;
    }

    public MediaAlbum(MediaInfo info, MediaType mediaType) {
        this.title = info.title;
        this.coverPath = info.path;
        this.count = info.count;
        this.mediaType = mediaType;
    }
}
