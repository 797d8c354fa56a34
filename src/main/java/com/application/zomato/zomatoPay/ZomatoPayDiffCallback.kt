/*
 * Compares list items by identity through the parent callback, but reports changed content
 * whenever the shimmer flag differs between old and new items.
 */
package com.application.zomato.zomatoPay

import com.zomato.ui.atomiclib.data.interfaces.HasSpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.helper.IdentityDiffCallback

class ZomatoPayDiffCallback : IdentityDiffCallback<UniversalRvData>() {

    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val isOldShimmer = (oldItem as? HasSpanLayoutConfig)?.startShimmer ?: false
        val isNewShimmer = (newItem as? HasSpanLayoutConfig)?.startShimmer ?: false
        // The shimmer check applies only when both items implement HasSpanLayoutConfig, so a mixed
        // pair falls through to the parent comparison.
        return if (oldItem is HasSpanLayoutConfig && newItem is HasSpanLayoutConfig && isOldShimmer.xor(isNewShimmer)) {
            false
        } else {
            super.isSameContent(oldItem, newItem)
        }
    }
}
