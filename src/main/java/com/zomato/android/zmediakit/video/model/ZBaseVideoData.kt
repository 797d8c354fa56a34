/*
 * Serializable holder of a video's url, cache key and optional playback config.
 */
package com.zomato.android.zmediakit.video.model

import java.io.Serializable

class ZBaseVideoData : Serializable {
    var url : String? = null
    var cacheKey : String? = null
    var videoConfig : ZVideoConfig? = null
}
