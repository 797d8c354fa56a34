package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * "gamification_timer_snippet_type_2": a title and a timer text, with no click and no spacing of
 * its own (the curator passes it through unchanged).
 */
data class TriviaTimerSnippetType2Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("timer")
    @Expose
    val timerData: TextData? = null
) : UniversalRvData, Serializable
