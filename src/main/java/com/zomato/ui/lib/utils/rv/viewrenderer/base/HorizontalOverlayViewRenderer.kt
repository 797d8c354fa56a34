/*
 * Creates and binds the overlay list row: createViewHolder inflates item_horizontal_overlay_list
 * and gives each new holder the same renderer list and listener, and bindView passes each item on
 * to its holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

/**
 * Renders HorizontalOverlayRvData: a horizontal list drawn over a background layout
 * (HorizontalListOverlayViewHolder). The item renderers build the inner list.
 */
@Suppress("UNCHECKED_CAST")
class HorizontalOverlayViewRenderer(
    itemRenderers: List<*>,
    val listener: HorizontalListOverlayViewHolder.ButtonClickListener? = null
) : ScalableViewRenderer<HorizontalOverlayRvData, HorizontalListOverlayViewHolder>(HorizontalOverlayRvData::class.java) {

    /**
     * The cast checks no elements, so every entry must already be a ScalableViewRenderer; a wrong
     * entry fails only when the holder uses it.
     */
    private val itemRenderers = itemRenderers as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    override fun createViewHolder(parent: ViewGroup): HorizontalListOverlayViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_overlay_list, parent, false)
        return HorizontalListOverlayViewHolder(view, itemRenderers, listener)
    }

    override fun bindView(item: HorizontalOverlayRvData, holder: HorizontalListOverlayViewHolder?) {
        super.bindView(item, holder)
        // With a null holder, the item's content is not bound.
        holder?.bind(item)
    }
}
