package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetType40View

/** Renders ImageTextSnippetDataType40 in a ImageTextSnippetType40View; every view reports to the same interaction. */
class ImageTextType40ViewRenderer(
    val interaction: ImageTextSnippetType40View.ImageTextInteraction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType40>(ImageTextSnippetDataType40::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType40> {
        val view = ImageTextSnippetType40View(ctx = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
