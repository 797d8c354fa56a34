/*
 * Carries one quiz question's count or result banner: a title, subtitle and background colour,
 * with whether the answer was correct and which question it belongs to.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every field is nullable with a null default, so a missing "is_correct" key gives null rather
 * than false.
 */
class TriviaQuizQuestionCountResponseData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subTitleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("is_correct")
    @Expose
    val isCorrect: Boolean? = null,

    @SerializedName("question_id")
    @Expose
    val questionID: String? = null
) : TriviaBaseResponseModel()
