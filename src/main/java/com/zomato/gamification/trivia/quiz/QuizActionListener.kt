/*
 * Callbacks a quiz host implements on top of TriviaNavigationListener: handling action items,
 * taking toolbar data and reacting to quiz visibility changes.
 */
package com.zomato.gamification.trivia.quiz

import com.zomato.gamification.trivia.models.TriviaNavigationListener
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface QuizActionListener : TriviaNavigationListener {
    fun onQuizAction(actionItemData: ActionItemData?)
    fun setToolbarData(toolbarData: TriviaToolbarData?)
    fun onQuizVisibilityChanged(isInvisible: Boolean)
}
