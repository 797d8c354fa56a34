/*
 * Creates holders for V2ImageTextSnippetType63Data items. Each wraps a new
 * V2ImageTextSnippetType63View built with the renderer's optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63View

class V2ImageTextType63Renderer(
    val interaction: V2ImageTextSnippetType63View.Interaction? = null,
    viewWidthFraction: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetType63Data>(
    V2ImageTextSnippetType63Data::class.java, viewWidthFraction
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetType63Data> {
        // No layout params or resource sizing are applied, so viewWidthFraction only reaches the
        // ViewWidthRenderer base and the view's size is not adjusted here.
        val pagerItemSnippet =
            V2ImageTextSnippetType63View(parent.context, interaction = interaction)

        return BaseDataViewHolder(pagerItemSnippet, pagerItemSnippet)
    }
}
