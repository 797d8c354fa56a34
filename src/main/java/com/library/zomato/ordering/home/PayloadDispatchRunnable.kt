/*
 * Replays position-to-payload updates on the adapter in the map's insertion order, then passes one
 * completely visible position to the callback. That position lives in a shared Ref.IntRef, so it
 * keeps the caller's value when no payload is visible.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import kotlin.jvm.internal.Ref

class PayloadDispatchRunnable(
    private val payloadMap: LinkedHashMap<Int, CompletelyVisiblePayload>,
    private val visibleItemCallback: ((Int) -> Unit),
    private val completelyVisiblePositionRef: Ref.IntRef,
    private val adapter: UniversalAdapter
) : Runnable {
    override fun run() {
        payloadMap.forEach { (pos, payload) ->
            adapter.notifyItemChanged(
                pos,
                payload
            )
            // Later visible entries overwrite earlier ones; with 2 visible, 3 visible and 4 not
            // visible, the callback gets 3.
            if (payload.visible) {
                completelyVisiblePositionRef.element = pos
            }
        }

        visibleItemCallback(completelyVisiblePositionRef.element)

    }
}
