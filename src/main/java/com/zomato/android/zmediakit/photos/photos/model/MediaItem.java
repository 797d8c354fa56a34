package com.zomato.android.zmediakit.photos.photos.model;

import com.zomato.ui.atomiclib.utils.rv.mvvm.ViewTypeItem;

/**
 * Common type for grid entries: Photo, AddPhotoItem and AddVideoItem.
 */
public interface MediaItem extends ViewTypeItem {
}
