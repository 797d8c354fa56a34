package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces

import com.daldelia.quickdelivery.ui.screens.cart.views.CartStickyOverlayListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Extends StickyChangeListener, so an overlay can be passed directly to addStickyChangeCallback.
 */
interface StickyOverlayContract : StickyChangeListener {

    fun setStickyMap(stickyHashMap: Map<Int, UniversalRvData>)
    fun bindCart(stickyOverlayListener: CartStickyOverlayListener?)
    fun setPageLevelSticky(items: List<UniversalRvData>)

}
