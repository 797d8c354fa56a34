/*
 * Pairs a Photo with an integer index.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.android.zmediakit.photos.photos.model.Photo

/**
 * Both properties are var, so they can change after creation.
 */
data class GalleryItemClickEventData (var photo: Photo, var index : Int)
