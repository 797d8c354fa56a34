/*
 * Supplies list holders for ImageTextSnippetDataType35, each wrapping a new ImageTextSnippetView
 * that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetClickListener

/** Renders ImageTextSnippetDataType35 in a ImageTextSnippetView; every view reports to the same interaction. */
class ZImageTextSnippetType35ViewRenderer(
    val interaction: ImageTextSnippetClickListener? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType35>(ImageTextSnippetDataType35::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType35> {
        // Each view gets the parent's context and the ImageTextSnippetClickListener at
        // construction; a null listener is passed on unchanged.
        val view = ImageTextSnippetView(context = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
