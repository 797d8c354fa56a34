package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetType38View

/** Renders ImageTextSnippetDataType38 in a ImageTextSnippetType38View; every view reports to the same interaction. */
class ImageTextType38ViewRenderer(
    val interaction: ImageTextSnippetType38View.Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType38>(ImageTextSnippetDataType38::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType38> {
        val view = ImageTextSnippetType38View(ctx = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
