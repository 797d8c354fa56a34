/*
 * Supplies rows for V2ImageTextSnippetDataType77. Each row is a V2ImageTextSnippetType77Actions
 * view carrying the optional interaction and sized once, at creation.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Actions

/**
 * interaction comes before viewType here. viewType defaults to 1.
 */
class V2ImageTextSnippetType77ViewRenderer(
    val interaction: V2ImageTextSnippetType77Actions.V2ImageTextSnippetType77Interaction? = null,
    viewType: Int = 1
) :
    ViewWidthRenderer<V2ImageTextSnippetDataType77>(V2ImageTextSnippetDataType77::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType77> {
        val view = V2ImageTextSnippetType77Actions(parent.context, interaction = interaction)
        // Sizing uses the items_per_screen_image_text_v2_type_77 dimension with viewWidth
        // inherited from ViewWidthRenderer.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_v2_type_77, viewWidth)
        return BaseDataViewHolder(view, view)
    }
}
