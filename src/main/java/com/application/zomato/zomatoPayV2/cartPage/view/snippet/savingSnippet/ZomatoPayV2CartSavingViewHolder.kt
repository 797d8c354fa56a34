/*
 * Binds a savings view to the recycler list. When the row is hidden it stops the shimmer, and when
 * it is shown again it reapplies the shimmer state from the current data.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.savingSnippet

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder

class ZomatoPayV2CartSavingViewHolder(val snippetView: ZomatoPayV2CartSavingView) :
    WindowAwareDataViewHolder<ZomatoPayV2CartSavingData>(snippetView, snippetView) {
    override fun onHide() {
        snippetView.shimmerContainer.stopShimmer()
    }

    override fun onShow() {
        snippetView.updateShimmerState()
    }
}
