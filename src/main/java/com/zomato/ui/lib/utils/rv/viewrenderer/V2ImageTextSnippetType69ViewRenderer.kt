/*
 * Supplies list holders for V2ImageTextSnippetDataType69, each wrapping a new
 * V2ImageTextSnippetView that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetView

/**
 * Renders V2ImageTextSnippetDataType69; the view requires its interaction.
 */
class V2ImageTextSnippetType69ViewRenderer(
    val interaction: V2ImageTextSnippetView.Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType69>(V2ImageTextSnippetDataType69::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType69> {
        // The interaction is non-null here, so every view built by this renderer always has a
        // handler to report to.
        val view = V2ImageTextSnippetView(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
