package com.zomato.gamification.trivia.viewrenderers

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.GameSnippetHeaderView
import com.zomato.ui.lib.organisms.snippets.models.GameSnippetHeaderViewData

/**
 * Renders the display-only header row ([GameSnippetHeaderViewData]) that the gamification
 * curator puts before a snippet; it has no click.
 */
class TriviaDisplaySnippetVR : ViewWidthRenderer<GameSnippetHeaderViewData>(GameSnippetHeaderViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<GameSnippetHeaderViewData> {
        val view = GameSnippetHeaderView(parent.context)
        return BaseDataViewHolder(view, view)
    }
}
