/*
 * Builds list holders for V3ImageTextSnippetDataType22 items. Each holder wraps a new
 * ZV3ImageTextSnippetType22 that gets the renderer's optional interaction, and the same snippet
 * instance fills both holder arguments.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetType22Renderer
@JvmOverloads constructor(private val interaction: ZV3ImageTextSnippetType22.Interaction? = null, itemType: Int = 1) :
    ViewWidthRenderer<V3ImageTextSnippetDataType22>(V3ImageTextSnippetDataType22::class.java, itemType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType22> {
        val snippet = ZV3ImageTextSnippetType22(parent.context, interaction = interaction)
        return BaseDataViewHolder(snippet, snippet)
    }
}
