/*
 * Request body for submitting a trivia answer; each field is exposed to Gson under a snake_case
 * key.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer id may be null, while the question id, question type and game id are always required.
 */
data class TriviaQuizOptionSubmitRequestData(
        @Expose
        @SerializedName("answer_id")
        val optionID: String?,
        @Expose
        @SerializedName("question_id")
        val questionID: String,
        @Expose
        @SerializedName("question_type")
        val questionType: String,
        @Expose
        @SerializedName("game_id")
        val gameID: String,
) : Serializable
