/*
 * Builds one ZV2ImageTextSnippetType43 per holder and hands it to BaseDataViewHolder twice, as it
 * is both the item view and the DataSetter for V2ImageTextSnippetDataType43.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders V2ImageTextSnippetDataType43 with ZV2ImageTextSnippetType43; every view shares the interaction passed in here.
 */
class V2ImageTextSnippetType43Renderer(
    val interaction: ZV2ImageTextSnippetType43.Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType43>(V2ImageTextSnippetDataType43::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType43> {
        // listener is passed by name because the view's constructor puts attrs and defStyleAttr
        // before it.
        val view = ZV2ImageTextSnippetType43(parent.context, listener = interaction)
        return BaseDataViewHolder(view, view)
    }
}
