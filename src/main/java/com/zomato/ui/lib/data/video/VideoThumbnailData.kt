package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Still image shown before the video plays.
 */
data class VideoThumbnailData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("aspect_ratio") @Expose val aspectRatio: Float? = null,
    /** The still inline, Base64 encoded; shown instead of loading url when it decodes. */
    @SerializedName("bitmap") @Expose val bitmap: String? = null
) : Serializable
