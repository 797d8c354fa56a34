package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A rating the user gave (0 = none yet), with the tags offered for it: [tagMap] lists, per star
 * value 1-5, the ids of the [tags] to show.
 */
data class RatingData(
    @Expose @SerializedName("value") var value: Int? = null,
    @Expose @SerializedName("tag_map") val tagMap: RatingTagMap? = null,
    @Expose @SerializedName("tags") val tags: List<RatingTagData>? = null,
    @Expose @SerializedName("title_map") val titleMap: RatingTitleMap? = null,
    /** How the rating is taken: "star" shows the star bar, anything else the rate view. */
    @Expose @SerializedName("type") val type: String? = null
) : Serializable
