package com.zomato.gamification.trivia.models

/**
 * Implemented by the trivia host activities so their pages can drive the shared toolbar. A host
 * without that toolbar (the quiz screen) keeps the no-op defaults.
 */
interface TriviaNavigationListener {
    fun showToolbar(data: TriviaToolbarData?) {}
    fun setToolbarElevated(elevated: Boolean) {}
}
