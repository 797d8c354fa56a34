package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View

/** Renders ImageTextSnippetDataType29 in a ImageTextSnippetType29View; every view reports to the same interaction. */
class ImageTextType29ViewRenderer(
    val interaction: ImageTextSnippetType29View.Type29Listener? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType29>(ImageTextSnippetDataType29::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType29> {
        val view = ImageTextSnippetType29View(ctx = parent.context, listener = interaction)
        return BaseDataViewHolder(view, view)
    }
}
