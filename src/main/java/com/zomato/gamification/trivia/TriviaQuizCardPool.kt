/*
 * A process-wide singleton that implements CachedViewBinder for TriviaQuizProgressView.
 * bindCachedView takes no action, and releaseView empties cards and resets count to zero.
 */
package com.zomato.gamification.trivia

import android.content.Context
import android.view.ViewGroup
import com.zomato.gamification.trivia.quiz.TriviaQuizProgressView
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference

object TriviaQuizCardPool : CachedViewBinder<TriviaQuizProgressView>{

    private val cards= arrayListOf<TriviaQuizProgressView>()
    private var count: Int = 0

    override fun bindCachedView(
        activity: WeakReference<Context>,
        maxItems: Int,
        currentViewsParentView: ViewGroup
    ) {

    }

    override fun releaseView() {
        cards.clear()
        count = 0
    }


}
