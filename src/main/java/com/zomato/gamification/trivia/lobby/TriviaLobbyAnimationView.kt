/*
 * A lobby screen that shows animations (nullable data allowed) or hides them, and also takes
 * TriviaNavigationListener calls.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.gamification.trivia.models.TriviaNavigationListener
import com.zomato.ui.atomiclib.data.image.AnimationData

interface TriviaLobbyAnimationView: TriviaNavigationListener{
    fun showAnimation(animationData: AnimationData?)
    fun hideAnimation(animationData: AnimationData)
}
