/*
 * Describes media shown at the top, with an optional title and a nullable expanded flag, parsed by
 * Gson from the media, is_expanded and title keys.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media

import java.io.Serializable

data class TopVideoData(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("is_expanded") val isExpanded: Boolean? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null
) : Serializable {
    /**
     * Prints the property as titleData even though its JSON key is title.
     */
    override fun toString(): String {
        return "TopVideoData(media=$media, isExpanded=$isExpanded, titleData=$titleData)"
    }
}
