package com.library.zomato.ordering.dine.history.orderDetails.data

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What the dine order details page shows: the overlay, the navigation bar (title and buttons), the
 * rows, and row changes still to be applied to the shown list. The update* flags say which parts a
 * new model changes; they are not carried over by copy().
 */
data class DineHistoryPageModel(
    val nitroOverlay: NitroOverlayData,
    val navBarItems: Pair<ZTextData, List<ButtonData>?>? = null,
    val rvItems: List<UniversalRvData> = emptyList(),
    var rvPayloads: MutableList<DineRvChange> = mutableListOf()
) {
    var updatePageHeader: Boolean = false
    var updateNitroOverlay: Boolean = false
    var updateRvItems: Boolean = false

    /**
     * A copy with newRvPayloads applied to its rows and queued after the payloads not yet
     * consumed. This model is left unchanged.
     */
    fun updateRvPayloads(newRvPayloads: List<DineRvChange>): DineHistoryPageModel {
        val itemsCopy = ArrayList(rvItems)
        DineUtils.applyListPayloads(newRvPayloads.toMutableList(), itemsCopy)
        return copy(
            rvItems = itemsCopy,
            rvPayloads = ArrayList(rvPayloads).apply { addAll(newRvPayloads) }
        )
    }

    /** Called once the shown list has applied rvPayloads, so they are not applied twice. */
    fun rvPayloadsConsumed() {
        rvPayloads = mutableListOf()
    }
}
