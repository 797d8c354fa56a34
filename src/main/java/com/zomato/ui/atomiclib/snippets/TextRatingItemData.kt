/*
 * Carries a rating item's title, subtitle and star-icon flag, read by Gson from JSON through the
 * @SerializedName keys.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * showStarDrawable is a nullable Boolean, so a JSON null is kept apart from the false default.
 */
data class TextRatingItemData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("star_icon_visibility") var showStarDrawable: Boolean? = false
) : Serializable
