package com.application.zomato.zomatoPayV3

import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.data.dine.ZomatoPayLoaderType
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Callback used by `placeOrderInProgressLD`.
 *
 * Clears the live data, merges the given params into the payment params and refreshes the cart
 * with a full page loader.
 */
internal class PlaceOrderParamsCallback(
    private val thisApply: MediatorLiveData<ZTextData>,
    private val owner: ZomatoPayV3CartViewModelImpl,
) : (Map<String, String>) -> Unit {
    override fun invoke(params: Map<String, String>) {
        // postValue applies asynchronously, so the clear may reach observers after the param merge
        // and cart refresh have started.
        thisApply.postValue(null)
        val baseParams = owner.cartParams
        // paymentParams is changed in place, so merged keys persist for later refreshes; on a
        // duplicate key the value from params wins.
        baseParams.putAll(params)
        owner.refreshCart(
            ZomatoPayRefreshCartActionData(
                loaderType = ZomatoPayLoaderType.full_page
            )
        )
    }
}
