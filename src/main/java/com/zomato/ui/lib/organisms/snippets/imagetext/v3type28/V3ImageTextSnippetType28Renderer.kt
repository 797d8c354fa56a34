package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders V3ImageTextSnippetDataType28 with V3ImageTextSnippetType28View; every view shares the interaction passed in here.
 */
class V3ImageTextSnippetType28Renderer(
    val interaction: V3ImageTextSnippetType28View.Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType28>(V3ImageTextSnippetDataType28::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType28> {
        val view = V3ImageTextSnippetType28View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
