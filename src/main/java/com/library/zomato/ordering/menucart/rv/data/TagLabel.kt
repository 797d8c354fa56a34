/*
 * Maps a tag's slug, its text and a flag for appending the text to the slug image; the flag
 * defaults to false rather than null.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TagLabel(
    @Expose @SerializedName("slug") val slug: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("should_append_text_with_slug_image") val shouldAppendTextWithSlugImage: Boolean? = false
): Serializable
