/*
 * Defines what a header or footer overlay exposes: the RecyclerView and adapter it follows, its
 * item decoration, and a map from adapter position to the item data shown while that position is
 * sticky. As a StickyChangeListener it is also told when the sticky position changes.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces

import com.daldelia.quickdelivery.ui.screens.cart.views.CartStickyOverlayListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.StickyItemDecoration
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

interface StickyOverlayContract : StickyChangeListener {

    var recyclerView: RecyclerView?
    var adapter: UniversalAdapter?
    val decoration: StickyItemDecoration
    var stickyPositionsMap: Map<Int, UniversalRvData>
    var currentStickyPosition: Int

    fun setStickyMap(stickyHashMap: Map<Int, UniversalRvData>)
    fun bindCart(stickyOverlayListener: CartStickyOverlayListener?)
    fun setPageLevelSticky(items: List<UniversalRvData>)

}
