/*
 * Reports a promo view the first time a MenuPromoV3View comes into the window, and drops that
 * view's pending handler work when it leaves.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder

/**
 * The holder view is passed twice, as both the item view and the binder of the window-aware base.
 */
class MenuPromoV3Renderer(val holder: MenuPromoV3View) :
    WindowAwareDataViewHolder<MenuPromoV3Data>(holder, holder) {

    override fun onShow() {
        holder.promoData?.let { promoData ->
            if (!promoData.isTracked) {
                holder.communicator?.onPromoViewed(promoData)
                holder.promoData?.isTracked = true
            }
        }
    }

    override fun onHide() {
        // Passing null removes every pending callback and message on the handler, not just one.
        holder.handler.removeCallbacksAndMessages(null)
    }
}
