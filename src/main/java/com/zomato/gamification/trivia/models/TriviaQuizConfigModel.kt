/*
 * Serializable settings for one trivia game: timed events, video, toolbar, completion action and
 * start time.
 */
package com.zomato.gamification.trivia.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import java.util.HashMap

/**
 * eventTimeline maps string keys to events; isLateToGame is the only mutable field, so it can be
 * changed after the model is built.
 */
data class TriviaQuizConfigModel(
      val eventTimeline: HashMap<String, TriviaQuizActionData>,
      val eventDuration: Long,

      // video config
      val videoConfig: TriviaVideoConfig,

      // nav data
      val navigationData: TriviaToolbarData,

      // completion action
      val completionAction: ActionItemData,
      val gameID: String,

      val gameStartTime: Long,
      var isLateToGame: Boolean
): Serializable
