/*
 * Supplies list holders for V2ImageTextSnippetDataType17, drawn by a new
 * V2ImageTextSnippetType18Actions that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18Actions

/** Renders V2ImageTextSnippetDataType17 in a V2ImageTextSnippetType18Actions; every view reports to the same interaction. */
class V2ImageTextType17ViewRenderer(
    val interaction: V2ImageTextSnippetType18Actions.Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType17>(V2ImageTextSnippetDataType17::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType17> {
        // Each new view gets the parent's context and the renderer's interaction at construction.
        val view = V2ImageTextSnippetType18Actions(context = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
