/*
 * Supplies list holders for V2ImageTextSnippetDataType1, each wrapping a new
 * V2ImageTextSnippetType1View that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextType1Listener

/** Renders V2ImageTextSnippetDataType1 in a V2ImageTextSnippetType1View; every view reports to the same interaction. */
class V2ImageTextType1ViewRenderer(
    val interaction: V2ImageTextType1Listener? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType1>(V2ImageTextSnippetDataType1::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType1> {
        // Each view gets the parent's context and the V2ImageTextType1Listener at construction; a
        // null listener is passed on unchanged.
        val view = V2ImageTextSnippetType1View(context = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
