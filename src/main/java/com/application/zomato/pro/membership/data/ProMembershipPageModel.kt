/*
 * Holds one snapshot of the membership page: its overlay, its full row list, and index-and-item
 * pairs to redraw in place. The flags in the body are not part of copy(), so each copy starts them
 * at false.
 */
package com.application.zomato.pro.membership.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ProMembershipPageModel(
    val nitroOverlayData: NitroOverlayData,
    val rvItems: List<UniversalRvData> = emptyList(),
    val rvUpdateItemPayload: List<Pair<Int, UniversalRvData>> = emptyList()
) {
    var rvItemsUpdated = false
    var shouldShowOverlay: Boolean = false
    var overlayDismissable = false
}
