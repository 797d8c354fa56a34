/*
 * Maps the reply to translation feedback as three nullable strings; the error_message property
 * keeps its JSON key's spelling.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReviewTranslationFeedbackResponse(
    @Expose @SerializedName("error_message") val error_message: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?
) : Serializable
