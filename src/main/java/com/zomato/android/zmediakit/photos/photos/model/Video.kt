/*
 * Photo subtype for videos: type code 5, plus a mutable duration formatted by FileUtils.
 */
package com.zomato.android.zmediakit.photos.photos.model

import com.zomato.android.zmediakit.utils.FileUtils

class Video(path : String) : Photo(path) {
    override fun getType(): Int {
        return 5
    }

    var duration = 0L

    val formattedVideoTime
    get() = FileUtils.formatDuration(duration)
}
