/*
 * Lets the list render GameSnippetType1Data rows by building a new GameSnippetType1View for each
 * view holder. The renderer's optional interaction listener is handed to every view it creates.
 */
package com.library.zomato.ordering.gamesnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class GameSnippetType1ViewRenderer(
    private val clickListener: GameSnippetType1View.GameInteraction? = null
) : ViewWidthRenderer<GameSnippetType1Data>(GameSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<GameSnippetType1Data> {
        val avatarWidth = GameSnippetType1View.avatarWidth
        val ctx = parent.context
        val view = GameSnippetType1View(ctx, interaction = clickListener)
        // The new view is passed as both constructor arguments of BaseDataViewHolder, so one
        // object serves as the holder's view and its second argument.
        return BaseDataViewHolder(view, view)
    }
}
