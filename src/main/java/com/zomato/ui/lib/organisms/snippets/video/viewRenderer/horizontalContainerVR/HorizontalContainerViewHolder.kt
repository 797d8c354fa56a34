/*
 * Holds the inner horizontal list of a row: an adapter built from the given renderers and the
 * NestedContainer found at R.id.rv. The init block sets up the container once per holder, giving
 * it an autoplay player selector, a cache manager and a spacing decoration. The layout manager and
 * adapter are attached later, when the renderer binds data. The decoration reads the adapter's
 * items at layout time, so spacing follows later inserts and removals.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.horizontalContainerVR

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerSelector

class HorizontalContainerViewHolder(
    view: View,
    rendererList: List<@JvmSuppressWildcards ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : RecyclerView.ViewHolder(view) {

    /**
     * Each holder gets its own adapter, even though holders share one renderer list.
     */
    val adapter: UniversalAdapter = UniversalAdapter(rendererList)

    val recyclerView: NestedContainer = itemView.findViewById<NestedContainer>(R.id.rv)

    init {
        recyclerView.apply {
            // Set once here, not on each bind, so every row shares the same selector and cache
            // manager.
            playerSelector = PlayerSelector.autoplaySelector
            cacheManager = DefaultCacheManager
        }
        recyclerView.addItemDecoration(
            SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
                override fun getSpacingConfiguration(position: Int, view: View, rv: RecyclerView): SpacingConfiguration? {
                    // Looks the item up in the adapter's current list each time, not in the data
                    // the row was bound with.
                    val item: UniversalRvData? = getItemAt(position, adapter.items)
                    // Items that are not a SpacingConfiguration yield null, and an item that is
                    // one serves as its own spacing.
                    if(item !is SpacingConfiguration) return null
                    return item
                }
            })
        )
    }


}
