package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A section of content tied to a stretch of a video's playback.
 */
data class VideoTimeDependantSection(
    @SerializedName("section_data") @Expose val sectionData: VideoSectionData? = null
) : Serializable

data class VideoSectionData(
    @SerializedName("items") @Expose val sectionItems: List<MediaSectionItem?>? = null
) : Serializable

/**
 * When an item shows, in seconds of playback; Int.MIN_VALUE means unset.
 */
data class MediaSectionMeta(
    @SerializedName("start_time") @Expose val startTime: Int = Int.MIN_VALUE,
    @SerializedName("end_time") @Expose val endTime: Int = Int.MIN_VALUE
) : Serializable

/**
 * One item of a time-dependant section; [type] tells which kind it is.
 */
open class MediaSectionItem(
    @SerializedName("type") @Expose open val type: String? = null,
    @SerializedName("meta") @Expose open val meta: MediaSectionMeta? = null
) : Serializable
