package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetType31View

/**
 * Renders ImageTextSnippetDataType31 with ImageTextSnippetType31View; every view shares the interaction passed in here.
 */
class ImageTextType31ViewRenderer(
    val interaction: com.zomato.ui.lib.utils.rv.viewrenderer.LibRvViewRendererInteraction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType31>(ImageTextSnippetDataType31::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType31> {
        val view = ImageTextSnippetType31View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
