/*
 * Carries a validation message parsed from JSON.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so instances can pass through Java serialization.
 */
data class FeedbackValidation(
    @Expose @SerializedName("message") val message: String? = null
) : Serializable
