/*
 * Creates V3ImageTextSnippetType6View items for version 3 type 6 image-text data and hands each
 * view the renderer's optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6View

class V3ImageTextType6ViewRenderer(
    val interaction: V3ImageTextSnippetType6View.Interaction? = null
) : ViewWidthRenderer<V3ImageTextSnippetType6Data>(V3ImageTextSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetType6Data> {
        // A fresh view is built on every call, and unlike the type 11 and type 20 renderers no
        // layout params or sizing are set here.
        val view = V3ImageTextSnippetType6View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
