/*
 * Creates ZV2ImageTextSnippetType10 views for V2ImageTextSnippetDataType10 items, passing an
 * optional interaction that may be null into each snippet. Before the holder is returned, each
 * snippet's size and margins are set from a dimen resource and the renderer's viewWidth, so the
 * sizing is fixed when the view is created rather than at bind time.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextSnippetType10Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10

class ImageTextV2Type10Renderer(
    val interaction: ImageTextSnippetType10Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType10>(
    V2ImageTextSnippetDataType10::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType10> {
        val v2imageTextSnippetType10 = ZV2ImageTextSnippetType10(parent.context, interaction = interaction)
        // The items_per_screen dimen and the current viewWidth decide the snippet's size and
        // margins.
        v2imageTextSnippetType10.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_v2_type_10,
            viewWidth
        )
        return BaseDataViewHolder(v2imageTextSnippetType10, v2imageTextSnippetType10)
    }
}
