package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * One V3ImageTextSnippetType2Actions card per item; a null interaction leaves taps unhandled.
 */
class V3ImageTextSnippetType2Renderer(
    private val interaction: V3ImageTextSnippetType2Actions.V3ImageTextSnippetType2Interaction?,
    itemsPerScreen: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType2>(V3ImageTextSnippetDataType2::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType2> {
        val view = V3ImageTextSnippetType2Actions(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
