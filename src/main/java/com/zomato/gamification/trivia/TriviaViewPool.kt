package com.zomato.gamification.trivia

import com.zomato.gamification.trivia.quiz.TriviaQuizProgressView

/**
 * Pre-created quiz progress views handed out in order to the quiz screens of one session; each
 * quiz screen takes the next one while any are left and builds its own otherwise.
 */
object TriviaViewPool {

    val progressViews: MutableList<TriviaQuizProgressView> = ArrayList()

    /** Index of the next view to hand out. */
    var currentIndex: Int = 0

    /** Drops the pooled views and starts handing out from the beginning again. */
    fun reset() {
        progressViews.clear()
        currentIndex = 0
    }
}
