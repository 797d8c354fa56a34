/*
 * Wraps a rail item view as a window-aware holder that, whenever onShow fires, reports the item's
 * current data to the parent renderer's listener as unselected.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder

class MenuSubcategoryRailItemRenderer(
    private val railItemView: MenuSubcategoryRailItemView,
    private val parentRenderer: MenuSubcategoryRailItemRenderer2
) : WindowAwareDataViewHolder<MenuSubcategoryRailItemData>(railItemView, railItemView) {

    override fun onShow() {
        // The listener is nullable, so without one onShow does nothing.
        parentRenderer.listener?.onItemUnselected(railItemView.currentData)
    }
}
