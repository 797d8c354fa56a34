/*
 * Wraps a single answer within a page submission.
 */
package com.application.zomato.npsreview.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Pairs an answer type string with its NpsQuestion payload.
 */
data class NpsRequestModelObject(
    @Expose @SerializedName("type") private val type: String? = null,
    @Expose @SerializedName("data") private val data: NpsQuestion? = null
)
