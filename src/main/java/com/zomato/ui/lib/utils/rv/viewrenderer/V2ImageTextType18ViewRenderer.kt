/*
 * Supplies list holders for V2ImageTextSnippetDataType18, each wrapping a new
 * V2ImageTextSnippetViewType18 that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetViewType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextType18Listener

/** Renders V2ImageTextSnippetDataType18 in a V2ImageTextSnippetViewType18; every view reports to the same interaction. */
class V2ImageTextType18ViewRenderer(
    val interaction: V2ImageTextType18Listener? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType18>(V2ImageTextSnippetDataType18::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType18> {
        // Each view gets the parent's context and the V2ImageTextType18Listener at construction; a
        // null listener is passed on unchanged.
        val view = V2ImageTextSnippetViewType18(context = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
