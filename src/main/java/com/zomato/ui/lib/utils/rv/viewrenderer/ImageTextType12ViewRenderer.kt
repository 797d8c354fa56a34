package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12

/**
 * Renders ZV3ImageTextSnippetDataType12 in the v3Type12 ImageTextSnippetType12View; every view
 * reports to the same interaction. (ImageTextSnippetType12ViewRenderer renders the type12 family.)
 */
class ImageTextType12ViewRenderer(
    val interaction: ImageTextSnippetType12View.InteractionListener? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType12>(ZV3ImageTextSnippetDataType12::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV3ImageTextSnippetDataType12> {
        val view = ImageTextSnippetType12View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
