/*
 * Supplies the list with the view for the image-text type 52 snippet. The renderer's viewWidth is
 * forwarded to the view as its column count.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetDataType52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetView

class ImageTextType52Renderer(
    val interaction: V2ImageTextSnippetActionListener? = null,
    viewType : Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType52>(V2ImageTextSnippetDataType52::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType52> {
        // viewWidth goes in as columnCount, so the layout of the grid is fixed when the holder is
        // built.
        val imageTextType52 = V2ImageTextSnippetView(context = parent.context, columnCount = viewWidth, actionListener = interaction)
        return BaseDataViewHolder(imageTextType52, imageTextType52)
    }

}
