/*
 * Holds the request body for a single rating answer.
 */
package com.application.zomato.npsreview.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Sends the selected option id for one question; survey_id defaults to "consumer" when the caller
 * omits it.
 */
data class NpsRatingRequestModel(
    @Expose
    @SerializedName("selected_id")
    private val selectedId: Int,
    @Expose
    @SerializedName("survey_id")
    private val surveyId: String = "consumer",
    @Expose
    @SerializedName("question_id")
    private val questionId: Int
)
