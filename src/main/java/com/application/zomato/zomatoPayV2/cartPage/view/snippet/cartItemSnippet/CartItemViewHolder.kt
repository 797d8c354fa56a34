/*
 * Ties the row's shimmer to its visibility: on show the view re-applies its shimmer state from the
 * bound data, and on hide only the animation stops.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder

class CartItemViewHolder(val snippetView: ZomatoPayV2CartItemView) : WindowAwareDataViewHolder<ZomatoPayV2CartItemData>(snippetView, snippetView) {
    override fun onShow() {
        snippetView.refreshShimmer()
    }

    override fun onHide() {
        snippetView.rightContainerShimmer.stopShimmer()
    }
}
