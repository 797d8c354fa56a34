/*
 * Serializable model read by Gson from the JSON keys label, snippet_id_to_update, polling_time and
 * should_stop_polling.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Property names differ from the JSON keys, so a property can be renamed freely, but the key
 * strings must match the server. All four fields are nullable.
 */
data class TriviaLivePeopleData(
    @Expose
    @SerializedName("label")
    val snippetTextData: TextData? = null,
    @Expose
    @SerializedName("snippet_id_to_update")
    val snippetIDToUpdate: String? = null,
    @Expose
    @SerializedName("polling_time")
    val pollingInterval : Long? = null,
    @Expose
    @SerializedName("should_stop_polling")
    val shouldStopPolling : Boolean? = null): Serializable
