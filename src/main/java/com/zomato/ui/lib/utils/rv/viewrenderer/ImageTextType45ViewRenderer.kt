package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45

/**
 * Renders ImageTextSnippetDataType45 (ZImageTextSnippetType45); taps go to interaction.
 */
class ImageTextType45ViewRenderer(
    val interaction: ZImageTextSnippetType45.Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType45>(ImageTextSnippetDataType45::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType45> {
        val view = ZImageTextSnippetType45(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
