/*
 * Supplies list holders for V2ImageTextSnippetDataType39, each wrapping a new
 * ZV2ImageTextSnippetType39 that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ZV2ImageTextSnippetType39

/**
 * Builds the holder for V2ImageTextSnippetDataType39 (the vote card); taps on the card and its
 * vote button go to interaction.
 */
class V2ImageTextSnippetType39ViewRenderer(
    private val interaction: V2ImageTextSnippetInteraction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType39>(V2ImageTextSnippetDataType39::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType39> {
        // The interaction is given to the view when it is built, so every holder from this
        // renderer shares one handler, which may be null.
        val view = ZV2ImageTextSnippetType39(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
