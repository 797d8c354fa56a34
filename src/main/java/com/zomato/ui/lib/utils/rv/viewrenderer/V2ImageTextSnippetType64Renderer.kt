/*
 * Creates holders for V2ImageTextSnippetType64Data that wrap a V2ImageTextSnippetType64View with
 * the renderer's optional interaction. The view gets no explicit sizing here, and binding is left
 * to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64View

/**
 * interaction may be null and is passed unchanged to each view; viewType defaults to 1.
 */
class V2ImageTextSnippetType64Renderer(
    private val interaction: V2ImageTextSnippetType64Interaction? = null, viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetType64Data>(
    V2ImageTextSnippetType64Data::class.java, viewType
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetType64Data> {
        val view = V2ImageTextSnippetType64View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
