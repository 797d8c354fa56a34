/*
 * Supplies list holders for ZV2ImageTextSnippetDataType27, each wrapping a new
 * ImageTextSnippetType27View that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ImageTextSnippetType27View

/** Renders ZV2ImageTextSnippetDataType27 in a ImageTextSnippetType27View; every view reports to the same interaction. */
class V2ImageTextType27ViewRenderer(
    val interaction: ImageTextSnippetType27View.ImageTextSnippetType27Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ZV2ImageTextSnippetDataType27>(ZV2ImageTextSnippetDataType27::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ImageTextSnippetDataType27> {
        // Called once per new holder; the interaction handed over here is the one every later bind
        // of this view uses.
        val view = ImageTextSnippetType27View(context = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
