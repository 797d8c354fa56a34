/*
 * Tells whether a camera preview item is a video or an image.
 */
package com.zomato.android.zmediakit.photos.photos.model

enum class PreviewItemDataType {
    VIDEO,
    IMAGE
}
