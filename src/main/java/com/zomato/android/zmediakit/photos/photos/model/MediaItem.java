/*
 * Common type for media grid entries; it adds nothing beyond RecyclerItem's getType.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

public interface MediaItem extends RecyclerItem {
}
