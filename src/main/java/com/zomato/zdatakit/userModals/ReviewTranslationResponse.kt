/*
 * Maps a translated review from JSON: review id, source language, the Review object,
 * TranslationProvidedBy provider details and a FeedbackModel prompt, plus status and message.
 * Every field is nullable, so each may be absent.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.Review

import java.io.Serializable

data class ReviewTranslationResponse(
    @Expose @SerializedName("review_id")  val reviewId: String?,
    @Expose @SerializedName("source_language") val sourceLanguage: String?,
    @Expose @SerializedName("review_obj") val reviewObj: Review?,
    @Expose @SerializedName("provided_by") val providedBy: TranslationProvidedBy?,
    @Expose @SerializedName("feedback") val feedback: FeedbackModel?,

    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?

) : Serializable
