/*
 * Kinds of media selection: images only, videos only, or both.
 */
package com.zomato.android.zmediakit.photos.photos.model

enum class MediaType {

    IMAGES,

    VIDEOS,

    IMAGES_AND_VIDEOS
}
