/*
 * Supplies list holders for V2ImageTextSnippetDataType13, each wrapping a new
 * ZV2ImageTextSnippetType13 that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13

/** Renders V2ImageTextSnippetDataType13 in a ZV2ImageTextSnippetType13; every view reports to the same interaction. */
class V2ImageTextType13ViewRenderer(
    val interaction: ZV2ImageTextSnippetType13.Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType13>(V2ImageTextSnippetDataType13::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType13> {
        // The context goes in under the name ctx, and the interaction is fixed for the view's life
        // from here.
        val view = ZV2ImageTextSnippetType13(ctx = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
