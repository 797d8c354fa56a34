/*
 * The two capture modes the camera screen switches between: photo or video.
 */
package com.zomato.android.zmediakit.photos.photos.view

enum class CameraMode {
    PHOTO, VIDEO
}
