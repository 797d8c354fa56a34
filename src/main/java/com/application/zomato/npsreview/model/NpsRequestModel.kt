/*
 * Holds the request body for submitting one survey page.
 */
package com.application.zomato.npsreview.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Pairs the page number and survey id with that page's answers; responses may be null.
 */
data class NpsRequestModel(
    @Expose @SerializedName("page") private val pageNumber: Int,
    @Expose @SerializedName("survey_id") private val surveyId: String,
    @Expose @SerializedName("responses") private val responses: ArrayList<NpsRequestModelObject>?
)
