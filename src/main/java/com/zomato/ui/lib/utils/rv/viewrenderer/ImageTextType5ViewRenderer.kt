package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5ClickListener

/** Renders ImageTextSnippetDataType5 in a ImageTextSnippetType5View; every view reports to the same listener. */
class ImageTextType5ViewRenderer(
    val interaction: ImageTextType5ClickListener? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType5>(ImageTextSnippetDataType5::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType5> {
        val view = ImageTextSnippetType5View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
