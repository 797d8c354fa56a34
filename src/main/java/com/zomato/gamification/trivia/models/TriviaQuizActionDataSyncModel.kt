/*
 * Pairs one trivia action event with a time difference, kept Serializable.
 */
package com.zomato.gamification.trivia.models

import java.io.Serializable

data class TriviaQuizActionDataSyncModel(
      val quizActionData: TriviaQuizActionData,
      val granularTimeDiff: Long
): Serializable
