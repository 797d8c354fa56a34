/*
 * Holds the server reply to a rating request.
 */
package com.application.zomato.npsreview.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only status is readable outside the class; text is private and only Gson fills it.
 */
@Keep
data class NpsRatingResponseModel(
    @Expose @SerializedName("status") val status: Int? = null,
    @Expose @SerializedName("text") private val text: String? = null
)
