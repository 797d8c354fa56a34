/*
 * Serializable pair of a previous rating and a checkbox state, stored as a nullable String, not a
 * Boolean.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackDeltaData(
    @SerializedName("previous_rating") @Expose var previousRating: Int? = null,
    @SerializedName("is_checkbox_checked") @Expose var isCheckboxChecked: String? = null
) : Serializable
