/*
 * Supplies the recycler-view renderer that builds a TriviaTimerSnippetType1View for each
 * TriviaTimerSnippetType1Data row, passing every view the same click listener.
 */
package com.zomato.gamification.trivia.viewrenderers

import android.view.ViewGroup
import com.zomato.gamification.trivia.models.TriviaTimerSnippetType1Data
import com.zomato.gamification.trivia.views.TriviaTimerSnippetType1View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders [TriviaTimerSnippetType1Data]; taps go to [listener].
 */
class TriviaTimerSnippetVR(
    private val listener: TriviaTimerSnippetType1View.OnTriviaTimerClickListener?
) : ViewWidthRenderer<TriviaTimerSnippetType1Data>(TriviaTimerSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TriviaTimerSnippetType1Data> {
        // The listener goes in by named argument, so attrs and defStyleAttr keep their defaults.
        val view = TriviaTimerSnippetType1View(parent.context, listener = listener)
        // The timer view implements DataSetter for this data type, so it fills both holder
        // arguments.
        return BaseDataViewHolder(view, view)
    }
}
