/*
 * Handles a tap on one button of a restaurant header row in the order summary list, where index
 * picks the button within the header's buttonData. It looks up the header data for the holder's
 * current position and reports the click to the tracking provider unless the button disables
 * tracking. When the button has a click action, it hands that action to the ordering host with a
 * loading callback tied to the button and its progress view.
 */
package com.library.zomato.ordering.order.ordersummary

import android.view.View

import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData
import com.library.zomato.ordering.order.ordersummary.viewholder.RestaurantHeaderViewHolder
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.organisms.snippets.timeline.LoadingCallback
import com.library.zomato.ordering.utils.OrderingUtils

class RestaurantHeaderButtonClickListener(
    val adapter: OrderSummaryAdapter,
    val holder: RestaurantHeaderViewHolder,
    val index: Int,
    val buttonView: ZButton,
    val loaderView: ZProgressView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The position is read at click time and checked against the current items, since the
        // holder may have moved or been unbound, in which case RecyclerView gives a negative
        // position.
        val position = holder.adapterPosition
        if(position >=0 && position < adapter.items.size && adapter.items[position] != null &&
                adapter.items[position] is OrderSummaryRestHeaderData) {
            val headerData = adapter.items[holder.adapterPosition] as OrderSummaryRestHeaderData
            // Track the tap unless the button opts out of click tracking.
            if (headerData.buttonData!![index] != null && !headerData.buttonData!![index]!!.disableClickTracking()
                    && com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider() != null) {
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(
                    headerData.buttonData!![index] as AtomicTrackingInteraction,
                    null,
                    null,
                    null
                )
            }

            if(adapter.listener != null && headerData.buttonData!![index] != null
                && headerData.buttonData!![index] !!.clickAction != null) {
                val actionItemData: ActionItemData? = headerData.buttonData!![index] !!.clickAction
                val callback = LoadingCallback(buttonView, loaderView, null)
                // adapter.listener must be an OrderSummaryActivityCallback, or this cast throws.
                val callback1 = adapter.listener as OrderSummaryActivity.OrderSummaryActivityCallback
                val actionHandler = OrderingUtils.orderingHost
                if (actionHandler != null && actionItemData != null) {
                    // The pending action is stored on the activity before the action is
                    // dispatched, and only when both the host and the action exist.
                    callback1.orderSummaryActivity.pendingAction =  DownloadInvoiceHelper(actionItemData, callback)
                    actionHandler.handleItemAction(callback1.orderSummaryActivity, actionItemData, callback)
                }

            }
        }
    }
}
