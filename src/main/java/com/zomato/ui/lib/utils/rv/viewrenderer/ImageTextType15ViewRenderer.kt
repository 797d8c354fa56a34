package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15

/**
 * Renders ImageTextSnippetDataType15 (ZImageTextSnippetType15); taps go to interaction.
 */
class ImageTextType15ViewRenderer(
    val interaction: ZImageTextSnippetType15.SnippetClickListener? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType15>(ImageTextSnippetDataType15::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType15> {
        val view = ZImageTextSnippetType15(parent.context)
        interaction?.let { view.setInteraction(it) }
        return BaseDataViewHolder(view, view)
    }
}
