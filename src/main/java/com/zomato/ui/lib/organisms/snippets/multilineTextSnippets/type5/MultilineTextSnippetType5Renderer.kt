/*
 * Turns each MultilineTextSnippetDataType5 item into a holder around a new
 * MultiLineTextSnippetType5.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders MultilineTextSnippetDataType5 with MultiLineTextSnippetType5; every view shares the interaction passed in here.
 */
class MultilineTextSnippetType5Renderer(
    val interaction: MultiLineTextSnippetType5.Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<MultilineTextSnippetDataType5>(MultilineTextSnippetDataType5::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MultilineTextSnippetDataType5> {
        // Only the context and the shared interaction are passed, so the view's other constructor
        // parameters keep their defaults.
        val view = MultiLineTextSnippetType5(parent.context, interaction = interaction)
        // The same view fills both constructor arguments of BaseDataViewHolder.
        return BaseDataViewHolder(view, view)
    }
}
