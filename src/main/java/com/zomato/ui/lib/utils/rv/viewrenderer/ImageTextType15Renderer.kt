/*
 * Supplies the list with the view for the image-text type 15 snippet, building one
 * V2ImageTextSnippetType15View that serves as both the item view and its data setter. On a partial
 * rebind, any payload that is itself a full snippet data object is pushed into the holder again.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View

class ImageTextType15Renderer (
    val interaction: ImageTextType15ActionListener? = null,
    viewType : Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType15>(V2ImageTextSnippetDataType15::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType15> {
        // The optional interaction is handed to the view, so the renderer itself handles no
        // clicks.
        val v2ImageTextSnippetType15 = V2ImageTextSnippetType15View(parent.context, interaction = interaction)
        return BaseDataViewHolder(v2ImageTextSnippetType15, v2ImageTextSnippetType15)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType15,
        holder: BaseDataViewHolder<V2ImageTextSnippetDataType15>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only payloads of the snippet's own data type are applied; others are ignored here. With
        // several such payloads, each is set in list order, so the last one wins.
        if (!payloads.isNullOrEmpty()) {
            for (payload in payloads) {
                if (payload is V2ImageTextSnippetDataType15) {
                    holder?.setData(payload)
                }
            }
        }
    }
}
