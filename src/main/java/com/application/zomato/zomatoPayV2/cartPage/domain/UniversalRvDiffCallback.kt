/*
 * Decides, during a recycler list diff, whether an old and a new item are the same entry and
 * whether that entry's content is unchanged.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import com.application.zomato.zomatoPayV2.cartPage.data.model.ShowShimmerProvider
import com.zomato.ui.atomiclib.data.interfaces.ComparisonHashData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

class UniversalRvDiffCallback : UniversalDiffCallback<UniversalRvData>() {

    // Distinct fallbacks so that items without a hash or id never compare equal.
    val oldFallbackId = -1
    val newFallbackId = -2

    /**
     * Identity is decided by comparisonHash. An item without ComparisonHashData gets "-1" on the
     * old side and "-2" on the new side, so two such items never match.
     */
    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val oldId = (oldItem as? ComparisonHashData)?.comparisonHash ?: oldFallbackId.toString()
        val newId = (newItem as? ComparisonHashData)?.comparisonHash ?: newFallbackId.toString()

        // An old shimmer placeholder never matches any new item.
        if (oldItem is ShowShimmerProvider) {
            return false
        }

        return oldId == newId
    }

    /**
     * Content is compared by id, not by hash. Without ComparisonHashData the fallbacks -1 and -2
     * differ, so the content counts as changed.
     */
    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val oldId = (oldItem as? ComparisonHashData)?.id ?: oldFallbackId
        val newId = (newItem as? ComparisonHashData)?.id ?: newFallbackId
        return oldId == newId
    }
}
