/*
 * Creates type 4 snippet views for the recycler list. Each view gets the renderer's interaction,
 * and its size and margins are set from a dimension resource and the renderer's viewWidth before
 * the holder is returned.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

/**
 * interaction is non-null here, so a listener must always be supplied.
 */
class V3ImageTextSnippetType4ViewRenderer(
    private val interaction: V3ImageTextSnippetType4Interaction,
    viewType: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetDataType4>(V3ImageTextSnippetDataType4::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType4> {
        val itemView = V3ImageTextSnippetType4View(parent.context, interaction = interaction)
        // viewWidth comes from the ViewWidthRenderer base. Size and margins are applied once when
        // the view is created, not on each bind.
        itemView.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_4, viewWidth)
        return BaseDataViewHolder(itemView, itemView)
    }
}
