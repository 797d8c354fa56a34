/*
 * Serializable record of one answered quiz question, with nullable, mutable fields.
 */
package com.zomato.gamification.trivia.quiz

import java.io.Serializable

data class TriviaQuizAnswerModel(
        var gameID: String?,
        var questionID: String?,
        var questionType: String?,
        var answerID: String?,
        var isCorrect: Boolean?
) : Serializable
