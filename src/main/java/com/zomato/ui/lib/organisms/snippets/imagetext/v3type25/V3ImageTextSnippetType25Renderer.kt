package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/** Renders ZV3ImageTextSnippetDataType25 in a V3ImageTextSnippetType25View; taps go to interaction. */
class V3ImageTextSnippetType25Renderer(
    val interaction: V3ImageTextSnippetType25Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType25>(ZV3ImageTextSnippetDataType25::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV3ImageTextSnippetDataType25> {
        val view = V3ImageTextSnippetType25View(parent.context, interaction)
        return BaseDataViewHolder(view, view)
    }
}
