/*
 * Rebuilds the sticky header and footer maps from the adapter's current items whenever the adapter
 * reports a full data change.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.StickyItemMapper

class StickyScrollObserver(val mapProvider: StickyItemMapper,
                           val initializer: BaseRecyclerViewInitializerImpl<*>,
                           val stickyOverlay: StickyOverlay)
    : RecyclerView.AdapterDataObserver() {

    /**
     * Only onChanged is overridden, so range notifications such as insert, remove or move do not
     * rebuild the maps. The header overlay gets buildItemIndex's result and the footer gets
     * buildItemMap's; a null result leaves that overlay's previous map in place.
     */
    override fun onChanged() {
        mapProvider.buildItemIndex(initializer.universalAdapter.items)?.let {
            stickyOverlay.getOverlay(StickyType.HEADER).setStickyMap(it)
        }

        mapProvider.buildItemMap(initializer.universalAdapter.items)?.let {
            stickyOverlay.getOverlay(StickyType.FOOTER).setStickyMap(it)
        }
    }
}
