package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction

/** Renders ImageTextSnippetDataType33 in a ZImageTextSnippetType33; every view reports to the same interaction. */
class ImageTextType33ViewRenderer(
    val interaction: ImageTextSnippetType33Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType33>(ImageTextSnippetDataType33::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType33> {
        val view = ZImageTextSnippetType33(context = parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
