/*
 * Renders V2ImageTextSnippetDataType44 with a ZV2ImageTextSnippetType44 view and starts its
 * animations on partial rebinds. Each recognised payload type in the list triggers one view
 * effect, in list order, after the base rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

class V2ImageTextType44Renderer(
    val interaction: ZV2ImageTextSnippetType44.SnippetClickListener,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType44>(V2ImageTextSnippetDataType44::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType44> {
        val snippetView = ZV2ImageTextSnippetType44(parent.context, interaction = interaction)
        return BaseDataViewHolder(snippetView, snippetView)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType44,
        holder: BaseDataViewHolder<V2ImageTextSnippetDataType44>?,
        payloads: MutableList<Any>
    ) {
        // Runs before the payload effects, so those effects act on an already rebound view.
        super.rebindView(item, holder, payloads)
        // Null when the holder is missing or holds another view; every safe call below then does
        // nothing.
        val type44View = holder?.itemView as? ZV2ImageTextSnippetType44
        payloads.forEach { payload ->
            when (payload) {
                is PlaceholderInstanceHolder -> type44View?.image?.alpha = 1f
                is ViewRendererHolder -> type44View?.startContainerAnimations()
                is SharedInstanceHolder ->
                    type44View?.startColorSwitchAnimations()
            }
        }
    }
}
