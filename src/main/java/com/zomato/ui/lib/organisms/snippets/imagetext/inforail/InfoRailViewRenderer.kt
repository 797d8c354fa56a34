/*
 * Supplies RecyclerView view holders for RailItemsData. Each holder wraps a
 * ZInfoRailSnippetItemTypeI that serves as both the item view and its data setter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import java.lang.ref.WeakReference

class InfoRailViewRenderer(
    private val interaction: WeakReference<InfoRailInteraction>,
    viewWidth: Int = 1,
    private val parentChildInteractor: WeakReference<ParentChildInteractor>?
) : ViewWidthRenderer<RailItemsData>(RailItemsData::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<RailItemsData> {
        // Every item gets the same weak interaction and parent-child references, so the renderer
        // holds no strong reference to either.
        val itemLayout = ZInfoRailSnippetItemTypeI(parent.context, interaction = interaction, parentChildInteractor = parentChildInteractor)
        // Size is set from the items-per-screen resource together with viewWidth, which defaults
        // to 1.
        itemLayout.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_info_rail_item,
            viewWidth
        )
        return BaseDataViewHolder(itemLayout, itemLayout)
    }
}
