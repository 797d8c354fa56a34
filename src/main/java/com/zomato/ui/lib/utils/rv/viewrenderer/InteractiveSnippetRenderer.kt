package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66View

/**
 * Renders V2ImageTextSnippetType66Data (image, title, subtitle and a right button) in a
 * V2ImageTextSnippetType66View; the button and row taps go to the interaction.
 */
class InteractiveSnippetRenderer(
    private val interaction: V2ImageTextSnippetType66View.Interaction?
) : ViewWidthRenderer<V2ImageTextSnippetType66Data>(V2ImageTextSnippetType66Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetType66Data> {
        val view = V2ImageTextSnippetType66View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
