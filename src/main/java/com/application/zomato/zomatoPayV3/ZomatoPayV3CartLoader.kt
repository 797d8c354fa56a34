/*
 * Loads the cart by merging cartParams into the request map, clearing any overlay, showing the
 * loader and then fetching. On success it tracks a success event and passes the body to
 * handleResult. On error it tracks a failure, posts a retry overlay that calls updateExtraParams
 * and hides the loader. Other statuses do nothing.
 */
package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPay.ZomatoPayTrackingHelper
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.network.Resource

internal suspend fun ZomatoPayV3CartViewModelImpl.loadCart(eMap: java.util.HashMap<String, String>?) {
    // A null map skips the merge, so cartParams are not sent, and cartParams values overwrite any
    // keys they share with eMap.
    eMap?.putAll(cartParams)
    overlayLD.postValue(DineUtils.createEmptyOverlayData())
    showLoader.postValue(true)
    val response = repo.fetchCart(eMap)
    when (response.status) {
        Resource.Status.SUCCESS -> {
            val resData: ZomatoPayV3CartPageResponse? = response.data
            resData?.let {
                val cartPageResponse = repo.cartPageResponse
                val map = repo.getMap()
                ZomatoPayTrackingHelper.trackCartLoadSuccessEvent(
                    map?.get("previous_search_id") ?: "",
                    getPaymentSdkVersion(),
                    repo.getMap()?.get("source"),
                    cartPageResponse
                )
                handleResult(it)
            }
        }

        Resource.Status.ERROR -> {
            ZomatoPayTrackingHelper.trackCartLoadFailureEvent(
                repo.cartPageResponse,
                repo.resId.toString()
            )
            overlayLD.postValue(
                DineUtils.createRetryOverlayData { updateExtraParams() }
            )
            showLoader.postValue(false)
        }

        else -> {
        }
    }
}
