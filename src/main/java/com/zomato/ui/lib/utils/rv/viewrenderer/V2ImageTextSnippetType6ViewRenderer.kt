/*
 * Builds a V2ImageTextSnippetType6View for each ZV2ImageTextSnippetDataType6 row. The view
 * stretches to the parent's width and wraps its height, and it is wrapped in a holder where the
 * snippet is both item view and data helper.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetType6Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6

class V2ImageTextSnippetType6ViewRenderer(
    private val interaction: V2ImageTextSnippetType6Interaction? = null
) : ViewWidthRenderer<ZV2ImageTextSnippetDataType6>(ZV2ImageTextSnippetDataType6::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ImageTextSnippetDataType6> {
        val snippet =  V2ImageTextSnippetType6View(
            context = parent.context,
            interaction = interaction
        )
        snippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(snippet, snippet)
    }
}
