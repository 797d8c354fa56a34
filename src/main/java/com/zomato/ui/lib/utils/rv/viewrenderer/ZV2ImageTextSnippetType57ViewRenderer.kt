/*
 * Supplies list holders for V2ImageTextSnippetDataType57, each wrapping a new
 * V2ImageTextSnippetView that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction

/**
 * Renders V2ImageTextSnippetDataType57; every view shares the interaction passed in here.
 */
class ZV2ImageTextSnippetType57ViewRenderer(
    val interaction: BaseInteraction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType57>(V2ImageTextSnippetDataType57::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType57> {
        // The BaseInteraction reaches the view under the parameter name interactionListener, fixed
        // at construction.
        val view = V2ImageTextSnippetView(parent.context, interactionListener = interaction)
        return BaseDataViewHolder(view, view)
    }
}
