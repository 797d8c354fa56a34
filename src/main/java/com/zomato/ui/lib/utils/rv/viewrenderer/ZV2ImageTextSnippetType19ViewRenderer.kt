/*
 * Supplies list holders for V2ImageTextSnippetDataType19, each wrapping a new
 * ZV2ImageTextSnippetType19 that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19

/**
 * Renders V2ImageTextSnippetDataType19 with ZV2ImageTextSnippetType19; every view shares the interaction passed in here.
 */
class ZV2ImageTextSnippetType19ViewRenderer(
    val interaction: com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextType19Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType19>(V2ImageTextSnippetDataType19::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType19> {
        // The ImageTextType19Interaction is given at construction, so all holders from this
        // renderer report to one handler.
        val view = ZV2ImageTextSnippetType19(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
