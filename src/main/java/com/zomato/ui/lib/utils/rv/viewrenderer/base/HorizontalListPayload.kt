package com.zomato.ui.lib.utils.rv.viewrenderer.base

/**
 * Payloads for a row that holds a horizontal list. [ChildPayload.ItemChanged] asks the row to
 * rebind only its child at [ChildPayload.ItemChanged.position] with the inner [ChildPayload.ItemChanged.payload].
 */
sealed class HorizontalListPayload {

    sealed class ChildPayload : HorizontalListPayload() {
        data class ItemChanged(val position: Int, val payload: Any?) : ChildPayload()
    }
}
