/*
 * Turns bookmark request outcomes into updateRestaurantBookmarkState calls on a
 * BookmarkStateListener. The listener is held only weakly, so this adapter does not keep it alive;
 * once the listener is collected, every callback does nothing.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.api.OrderEventListener
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.menucart.network.BookmarkResponseListener
import java.lang.ref.WeakReference

class BookmarkListenerAdapter(interaction: BookmarkStateListener) : OrderEventListener, BookmarkResponseListener {
    val interactionRef: WeakReference<BookmarkStateListener?> = WeakReference(interaction)

    override fun onOrderActionResult(
        action: Int,
        actionId: Int,
        status: Int,
        obj: Any?,
        actionText: String?,
        response: String,
        success: Boolean,
    ) {
        // Worked: action 600 succeeding gives true and 600 failing gives false; any other action
        // succeeding gives false, and failing gives true.
        val added = (action == 600) == success
        interactionRef.get()?.updateRestaurantBookmarkState(added, actionId.toString(), obj, actionText ?: "")
    }

    override fun onStatusChanged(
        status: Int,
        statusId: Int,
        obj: Any?,
    ) {
        // Only statuses 600 and 601 are forwarded: 600 passes true and 601 passes false.
        if (status == 600 || status == 601) {
            val added = status == 600
            interactionRef.get()?.let {
                it.updateRestaurantBookmarkState(added, statusId.toString())
            }
        }
    }

    override fun onError(error: Any?) {
        (error as? Pair<*, *>)?.let { pair ->
            interactionRef.get()?.let {
                // Reverts the state: Pair("12", true) reports false for "12"; a first element that
                // is not a String throws.
                it.updateRestaurantBookmarkState(!(pair.second as Boolean), pair.first as String)
            }
        }
    }

    override fun onSuccess(
        success: BookmarkResponseData,
        obj: Any?,
    ) {
        (obj as? Pair<*, *>)?.let { pair ->
            interactionRef.get()?.let {
                it.updateRestaurantBookmarkState(pair.second as Boolean, pair.first as String, success)
            }
        }
    }
}
