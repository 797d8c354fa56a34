/*
 * Describes an empty state read from JSON: a title, a list of pills, a pill type and an optional
 * limit on pill text length.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * When built in Kotlin without arguments, pillType defaults to 0, while pillTextMaxLength stays
 * null, meaning no limit is set.
 */
data class BlankState(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("pill_data") val pillData: List<PillData>? = null,
    @Expose @SerializedName("pill_type") val pillType: Int? = 0,
    @Expose @SerializedName("pill_text_max_length") val pillTextMaxLength: Int? = null
) : Serializable {
}
