package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetView
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data

/**
 * Renders ActionSnippetType1Data in an ActionSnippetView. A null interaction leaves taps unhandled.
 */
class ActionSnippetViewRenderer(
    private val interaction: ActionSnippetView.Interaction?,
    viewWidth: Int = 1
) : ViewWidthRenderer<ActionSnippetType1Data>(ActionSnippetType1Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ActionSnippetType1Data> {
        val view = ActionSnippetView(context = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
