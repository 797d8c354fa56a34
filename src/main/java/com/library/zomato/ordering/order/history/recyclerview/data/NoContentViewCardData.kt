package com.library.zomato.ordering.order.history.recyclerview.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener

/**
 * The empty state row of the order history list: the overlay to show and the listener its refresh
 * button calls (null for none).
 */
class NoContentViewCardData(
    type: Int,
    val nitroOverlayData: NitroOverlayData?,
    val listener: RefreshClickListener?
) : CustomRecyclerViewData(type)
