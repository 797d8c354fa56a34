/*
 * Holds one snapshot of the checkout cart screen: overlay, header banner, list rows and pending
 * list changes, plus flags that tell the observer which parts to redraw.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class DineCheckoutCartPageModel(
        val nitroOverlayData: NitroOverlayData,
        var pageHeaderData: ZDineGradientBannerData? = null,
        val rvItems: List<UniversalRvData> = emptyList(),
        var rvPayloads: List<DineRvChange> = emptyList()
) {
    /**
     * These flags sit outside the constructor, so copy() leaves them out and every copy starts
     * with all three false.
     */
    var updateNitroOverlay: Boolean = false
    var updatePageHeader: Boolean = false
    var updateRvItems: Boolean = false

    fun rvDataPayloadConsumed() {
        rvPayloads = emptyList()
    }

    /**
     * Hands the new changes and a copy of rvItems to DineUtils.applyListPayloads, then appends the
     * new changes after any payloads not yet consumed, so nothing posted earlier is lost; this
     * instance is left unchanged.
     */
    fun updateDataRvPayloads(newRvPayloads: List<DineRvChange>): DineCheckoutCartPageModel {
        val itemsCopy = ArrayList(rvItems)
        val payloadCopy = ArrayList<DineRvChange>()

        DineUtils.applyListPayloads(newRvPayloads.toMutableList(), itemsCopy)
        payloadCopy.addAll(this.rvPayloads)
        payloadCopy.addAll(newRvPayloads)

        return copy(
            rvItems = itemsCopy,
            rvPayloads = payloadCopy
        )
    }
}
