/*
 * Holds one serializable question with its tag options, type, mandatory flag, and optional
 * placeholder and character limit; only textAnswer is mutable, so an answer can be set on the same
 * instance.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class QuestionsAndTagsData(
    val questionID: Int,
    val question: TextData,
    val options: List<RatingTagsData>,
    val mandatory: Boolean,
    val questionType: CSATQuestionType,
    val placeHolder: String?,
    val charLimit: Int?,
    var textAnswer: String?
) : Serializable
