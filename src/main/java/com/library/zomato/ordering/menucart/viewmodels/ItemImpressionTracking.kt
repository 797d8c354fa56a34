/*
 * Sends one checkout-started tracking call for each impression-map entry, then clears the view
 * model's stored time stamps. The attach/detach pairs of each entry are copied into a new list
 * first.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.TimeStampData
import com.library.zomato.ordering.menucart.models.OrderType

internal fun trackItemImpressions(
    impressionMap: HashMap<String, ItemTimeStampData>?,
    viewModel: MenuFragmentViewModelImpl,
    resId: Int,
    orderType: OrderType,
    menuTrackingSessionId: String?
) {

    impressionMap?.entries?.let {
        it.forEach {

            val finalOnScreenTimeList: MutableList<TimeStampData>? = ArrayList()

            it?.value?.listOfTimeStamps?.forEach {
                finalOnScreenTimeList?.add(
                    TimeStampData(it?.onAttachTimeStamp, it?.onDetachTimeStamp ?: run {
                        System.currentTimeMillis()
                    })
                )
            }

            viewModel.getMenuTracker()?.trackCheckoutStarted(
                resId,
                orderType,
                it?.value?.categoryName ?: "",
                it?.value?.itemId ?: "",
                menuTrackingSessionId ?: "",
                finalOnScreenTimeList,
                it?.value?.itemsViewedCount.toString(),
                it?.value?.itemState ?: "",
                it?.value?.itemDisplaySubtitle,
                it?.value?.itemListingSource
            )

        }

    }

    // This runs even when impressionMap is null, so the stored time stamps are dropped either way.
    viewModel.itemTimeStamps?.clear()
}
