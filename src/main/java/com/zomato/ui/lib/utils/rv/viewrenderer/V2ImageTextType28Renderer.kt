/*
 * Builds rows for V2ImageTextSnippetDataType28 items, creating one V2ImageTextSnippetType28 per
 * holder from the parent's context and the optional interaction. No layout params are set, and the
 * viewType argument goes to ViewWidthRenderer as its width value.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28Interaction

/**
 * Defaults to null, so the renderer can be built with no arguments at all.
 */
class V2ImageTextType28Renderer(
    val interaction: V2ImageTextSnippetType28Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType28>(V2ImageTextSnippetDataType28::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType28> {
        // with(parent) only supplies the context, and the block's last expression becomes the
        // view.
        val view = with(parent) {
            V2ImageTextSnippetType28(context, interaction = interaction)
        }
        return BaseDataViewHolder(view, view)
    }
}
