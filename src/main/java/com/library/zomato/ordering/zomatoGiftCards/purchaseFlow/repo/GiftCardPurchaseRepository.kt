/*
 * Gift card order operations a caller can use. Every fetch except fetchOrderSummary returns
 * nothing and later delivers its result into the LiveData from the matching getter, so callers
 * should observe that LiveData before fetching. fetchOrderSummary suspends and returns the reply
 * directly.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCustomisationApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardLandingPageData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardOrderHistoryApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.commons.network.Resource
import java.util.HashMap

interface GiftCardPurchaseRepository {

    /**
     * Gives the same kind of data as fetchOrderDetails, but returns it to the calling coroutine
     * instead of posting it to getOrderSummaryLiveData.
     */
    suspend fun fetchOrderSummary(orderId: String?, retryCount: Int?) : GiftCardOrderSummaryApiData

    fun fetchOrderDetails(orderId: String?)

    fun getOrderSummaryLiveData() : MutableLiveData<Resource<GiftCardOrderSummaryApiData>>

    fun fetchCustomisationPage(map: HashMap<String, Any?>?)

    fun getCustomisationLiveData() : MutableLiveData<Resource<GiftCardCustomisationApiData>>

    fun fetchLandingPage()

    fun getLandingPageLiveData() : MutableLiveData<Resource<GiftCardLandingPageData>>

    fun fetchOrderHistory(orderId: String?)

    fun getOrderHistoryLiveData() : MutableLiveData<Resource<GiftCardOrderHistoryApiData>>

}
