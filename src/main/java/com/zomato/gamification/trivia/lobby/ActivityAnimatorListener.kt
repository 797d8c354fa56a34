/*
 * When an animation ends, clears the lobby activity's lottiePlayed flag and calls
 * showAnimation(null), unless the activity is null, finishing or destroyed.
 */
package com.zomato.gamification.trivia.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ActivityAnimatorListener(private val activity: TriviaLobbyActivity?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if(activity == null || activity.isFinishing || activity.isDestroyed) return
        activity.lottiePlayed = false
        activity.showAnimation(null)
    }
}
