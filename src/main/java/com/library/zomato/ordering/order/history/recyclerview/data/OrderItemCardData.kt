package com.library.zomato.ordering.order.history.recyclerview.data

import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.RateNowSnippetData

/**
 * One order card of the order history list (view type 0 of OrderHistoryAdapter), read from the
 * order's tab.
 */
class OrderItemCardData(ztab: ZTab) : CustomRecyclerViewData(0) {

    val tabId: String? = ztab.id
    val resId: Int = ztab.restaurant?.id ?: 0
    val restaurantName: String? = ztab.restaurant?.name
    val address: String? = ztab.restaurant?.address
    val imageUrl: String? = ztab.restaurant?.thumbimage
    val isShowReorderButton: Boolean = ztab.isShowReorderButton
    val isRestaurantDeliveringNow: Boolean = ztab.restaurant?.isDeliveringNow() == true
    val orderStatusText: String? = ztab.currentStatus
    val orderedOnDetails: String? = ztab.createdTimestampStr
    val deliveryTimeText: String? = ztab.deliveryText
    val orderRating: Double = ztab.yourDeliveryRating

    /** The dishes as "quantity x name", comma separated; null when the order has no dishes. */
    val items: String? = ztab.order?.dishes?.takeIf { it.isNotEmpty() }
        ?.joinToString(", ") { "${it.quantity} x ${it.item_name}" }

    /** The order's total in the tab's currency (after the amount when the tab says suffix). */
    val totalCostText: String? = ztab.order?.total?.firstOrNull()?.let {
        OrderUtils.formatPriceText(ztab.currency, it.total_cost, ztab.isCurrencySuffix)
    }

    val scheduleOrderKey: ZTextData? = ztab.scheduledOrder?.let { ZTextData.create(textData = it.titleData) }
    val scheduledOrderValue: ZTextData? = ztab.scheduledOrder?.let { ZTextData.create(textData = it.subtitleData) }

    /**
     * Card variant: 1 a past order (items, reorder, rating), 2 an ongoing order (status, delivery
     * time, order summary), 3 an order awaiting checkout. The tab carries no field for it.
     */
    var orderType: Int = 1

    var ratingNowSnippetData: RateNowSnippetData? = null
    var ratingSnippetItemDataList: List<RatingSnippetItemData>? = null

    /** Set once the card's impression has been logged, so it is logged only once. */
    var impressionSent: Boolean = false

    /** While true the card shows a progress spinner in place of its action button. */
    @JvmField
    var showFooterProgress: Boolean = false
}
