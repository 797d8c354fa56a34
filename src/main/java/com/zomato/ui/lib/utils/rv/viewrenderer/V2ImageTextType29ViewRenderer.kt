/*
 * Creates view holders for V2ImageTextSnippetDataType29 items. Each holder wraps an
 * ImageTextSnippetType29View bound to the optional interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29Interaction

/**
 * viewWidth is accepted and passed to ViewWidthRenderer, but createViewHolder applies no size from
 * it, so any effect comes only from the base class.
 */
class V2ImageTextType29ViewRenderer(
    val interaction: V2ImageTextSnippetType29Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType29>(V2ImageTextSnippetDataType29::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType29> {
        val view = ImageTextSnippetType29View(parent.context, interaction = interaction)
        return BaseDataViewHolder<V2ImageTextSnippetDataType29>(view, view)
    }

}
