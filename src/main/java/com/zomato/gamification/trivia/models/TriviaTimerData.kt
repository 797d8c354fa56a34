/*
 * Holds a title and timer text for a trivia countdown display, each read from JSON and null when
 * its key is missing.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TriviaTimerData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("timer")
    @Expose
    val timerData: TextData? = null
) : Serializable
