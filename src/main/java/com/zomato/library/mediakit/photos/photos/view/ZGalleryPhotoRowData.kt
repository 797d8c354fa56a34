/*
 * Holds the photo list that ZGalleryPhotoRow shows, empty by default.
 */
package com.zomato.library.mediakit.photos.photos.view

import com.zomato.android.zmediakit.photos.photos.model.Photo

data class ZGalleryPhotoRowData(var photoList: ArrayList<Photo> = arrayListOf())
