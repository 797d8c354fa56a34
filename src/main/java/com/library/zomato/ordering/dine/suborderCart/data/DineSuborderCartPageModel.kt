package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.dine.suborderCart.domain.CartBannerUiData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What the sub-order cart page shows: the loading/error overlay, the list rows (with the changes
 * still to be applied to the shown list), the cart button and the banner above it. The update*
 * flags say which sections a new model changes; they are not carried over by copy().
 */
data class DineSuborderCartPageModel(
    val overlayData: NitroOverlayData,
    val rvItems: List<UniversalRvData> = emptyList(),
    var rvPayloads: List<DineRvChange> = emptyList(),
    val bottomButtonData: DineGenericCartButtonData? = null,
    val cartButtonBanner: CartBannerUiData? = null
) {
    var updateNitroOverlay: Boolean = false
    var updateRvItems: Boolean = false
    var updateBottomButton: Boolean = false
    var updateCartButtonBanner: Boolean = false

    /**
     * A copy with newRvPayloads applied to its rows and appended after the payloads not yet
     * consumed. This model is left unchanged.
     */
    fun updateRvPayloads(newRvPayloads: List<DineRvChange>): DineSuborderCartPageModel {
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
