/*
 * Supplies list holders for V2ImageTextSnippetDataType14, each wrapping a new
 * V2ImageTextSnippetType14View that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14ActionListener

/** Renders V2ImageTextSnippetDataType14 in a V2ImageTextSnippetType14View; every view reports to the same interaction. */
class V2ImageTextType14ViewRenderer(
    val interaction: V2ImageTextSnippetType14ActionListener? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType14>(V2ImageTextSnippetDataType14::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType14> {
        // The V2ImageTextSnippetType14ActionListener is handed over at construction under the name
        // interaction, and ctx carries the parent's context.
        val view = V2ImageTextSnippetType14View(ctx = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
