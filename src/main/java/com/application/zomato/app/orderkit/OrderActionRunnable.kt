/*
 * One Runnable type serves three different jobs by storing untyped values in first, second and
 * third, and run casts them according to kind. Callers must fill the slots with the types that
 * their kind expects, or run throws a ClassCastException. number means something different for
 * each kind: a cart count, a scroll distance or an adapter position.
 */
package com.application.zomato.app.orderkit

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import kotlin.math.roundToInt

/**
 * A Runnable that performs one of three queued UI actions, selected by [kind]:
 * 0: removes the saved cart aerobar data and refreshes the provider.
 * 1: sends a smooth scroll payload to the holder's adapter position.
 * Otherwise: updates the tail and margin of a bubble in a chat collection.
 */
class OrderActionRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val number: Int,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Fixes kind to 0 and takes its arguments in the slot order that branch 0 casts: provider,
     * data, identifier.
     */
    constructor(
        provider: SavedCartAerobarProviderImpl,
        aeroBarData: AeroBarData,
        number: Int,
        identifier: SavedCartIdentifier
    ) : this(provider, aeroBarData, identifier, number, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val provider = first as SavedCartAerobarProviderImpl
                val aeroBarData = second as AeroBarData
                val identifier = third as SavedCartIdentifier
                provider.aerobar.removeData(aeroBarData)
                // The saved cart config is cleared before the provider is told, so
                // onCartItemChanged sees the cleared state.
                OrderPrefsHelper.clearSavedCartConfig()
                provider.onCartItemChanged(number, identifier)
            }

            1 -> {
                val holder = first as RecyclerView.ViewHolder
                val rv = second as RecyclerView
                val adapter = third as UniversalAdapter
                // A negative bindingAdapterPosition means the holder is no longer bound, and then
                // nothing is sent.
                val pos = holder.bindingAdapterPosition.takeIf { it >= 0 }
                if (pos != null) {
                    // Skips the update when the list is detached or has no children.
                    if (rv.isAttachedToWindow && rv.childCount != 0) {
                        // The scroll amount is 90% of number, rounded; for example 200 gives 180
                        // and 15 gives 14 (13.5 rounds up).
                        adapter.notifyItemChanged(pos, AdapterChange.Payload.SmoothScroll((number * 0.9f).roundToInt(), 180))
                    }
                }
            }

            else -> {
                updateTailAndMarginForCollection(
                    first as List<*>,
                    second as ChatWindowData?,
                    number,
                    third as ChatWindow
                )
            }
        }
    }

    private fun updateTailAndMarginForCollection(
        messages: List<*>,
        safeBubbleData: ChatWindowData?,
        messageAt: Int,
        chatWindow: ChatWindow
    ) {
        // Only the last element of messages is checked; an empty list or a non-collection last
        // element ends the call with no change.
        val collection = messages.lastOrNull() as? ChatCollectionData
        val bubbleData = safeBubbleData as? BaseBubbleData

        if (collection != null && bubbleData != null) {
            bubbleData.apply {
                isLastMessageInWindow = false
                // For example, one message from the same owner gives false, and two or more
                // messages give true whatever the owner.
                isLastMessageInCollection = ((messages.size > 1) || (owner != collection.owner))
            }
            // A null adapter skips the rebind, but the flags above are already changed.
            chatWindow.adapter?.notifyItemChanged(
                messageAt,
                BaseBubbleRebindEvent.UPDATE_TAIL_AND_MARGIN
            )
        }
    }
}
