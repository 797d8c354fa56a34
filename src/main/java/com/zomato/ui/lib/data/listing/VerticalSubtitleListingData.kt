/*
 * Gson model for two optional horizontal rows, one of subtitles and one of tags.
 */
package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Because every parameter has a default, a missing JSON key leaves its list null, which differs
 * from an empty list.
 */
data class VerticalSubtitleListingData(
    @Expose @SerializedName("horizontal_subtitles") val horizontalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("horizontal_tags") val horizontalTags: List<TagData>? = null
) : Serializable
