package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetView

/**
 * Renders ImageTextSnippetDataType32 with ImageTextSnippetView; every view shares the interaction passed in here.
 */
class ImageTextType32ViewRenderer(
    val interaction: com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetInteraction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType32>(ImageTextSnippetDataType32::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType32> {
        val view = ImageTextSnippetView(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
