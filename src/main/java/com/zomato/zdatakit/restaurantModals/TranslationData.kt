/*
 * Holds the translation button labels and id read from JSON, plus client-side flags and cached
 * translation results that carry no Gson annotations.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse

import java.io.Serializable

/**
 * Java serialization of an instance fails unless any non-null feedback response and every
 * translations value are themselves serializable; every flag starts false.
 */
data class TranslationData(
        @SerializedName("original_button_text")
        @Expose
        val originalText: String? = null,

        @SerializedName("translated_button_text")
        @Expose
        val translatedText: String? = null,

        @SerializedName("id")
        @Expose
        val id: String? = null,

        var showTranslatedReview : Boolean = false,

        var reviewTranslationFeedbackResponse: ReviewTranslationFeedbackResponse? = null,

        var sendingFeedback: Boolean = false,

        var feedbackGiven: Boolean = false,

        var showFeedbackButtons: Boolean = false,

        var showFeedbackResponse: Boolean = false,

        var fetchingTranslation : Boolean = false,

        var translations : Map<String, ReviewTranslationResponse>? = null

): Serializable
