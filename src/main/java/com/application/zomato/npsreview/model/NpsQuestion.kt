/*
 * Serves as the base type for survey answer payloads.
 */
package com.application.zomato.npsreview.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Subclasses pass their question id here; it serializes as "question_id".
 */
abstract class NpsQuestion(@Expose @SerializedName("question_id") private val questionId: Int? = null)
