package com.zomato.chatsdk.utils.media

/**
 * Where a media result came from: the in-app camera or the media gallery.
 */
enum class MediaType {
    CAMERA,
    GALLERY
}
