package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetType21View

/** Renders ImageTextSnippetDataType21 in a ImageTextSnippetType21View; every view reports to the same interaction. */
class ImageTextType21ViewRenderer(
    val interaction: ImageTextSnippetType21View.Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType21>(ImageTextSnippetDataType21::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType21> {
        val view = ImageTextSnippetType21View(ctx = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
