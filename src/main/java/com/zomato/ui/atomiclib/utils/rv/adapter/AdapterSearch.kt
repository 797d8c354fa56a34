/*
 * Asks the predicate about each adapter row and notifies every match with the payload, so matching
 * rows rebind partially; horizontal-list rows are searched by their inner items instead.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange

inline fun UniversalAdapter.notifyMatchingItems(
    payload: Any,
    predicate: (UniversalRvData, Any) -> Boolean,
) {
    items.forEachIndexed { index, data ->
        if (data is HorizontalListData) {
            data.horizontalListItems?.forEachIndexed { i, inner ->
                run {
                    if (predicate(inner as UniversalRvData, payload)) {
                        // The change targets the outer row, while the inner index i travels inside
                        // the payload, and each matching inner item sends its own notification.
                        notifyItemChanged(index, AdapterChange.Payload.CustomPayload(i, payload))
                    }
                }
            }
        } else {
            if (predicate(data, payload)) {
                notifyItemChanged(index, payload)
            }
        }
    }
}
