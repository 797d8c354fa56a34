/*
 * Implements the gift card repository on a Retrofit service. Each callback request turns its reply
 * into a Resource set on a LiveData: a parsed body becomes success, a missing body becomes
 * error(null), and a failure carries the throwable's localized message. Details, customisation and
 * landing page requests cancel their previous Call first. History keeps no Call.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCardOrderApi
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCustomisationApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardLandingPageData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardOrderHistoryApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

/**
 * Each Call field holds the latest request of its kind so the next fetch of that kind can cancel
 * it; all start null.
 */
class GiftCardPurchaseRepositoryImpl(private val apiService: GiftCardOrderApi) : GiftCardPurchaseRepository {

    private var customisationCall: Call<GiftCardCustomisationApiData>? = null
    private var orderSummaryCall: Call<GiftCardOrderSummaryApiData>? = null
    private var landingPageCall: Call<GiftCardLandingPageData>? = null

    /**
     * internal rather than private, so code elsewhere in the module can reach it; the other three
     * LiveData are private to this class.
     */
    internal val customisationLiveData = MutableLiveData<Resource<GiftCardCustomisationApiData>>()
    private val orderSummaryLiveData = MutableLiveData<Resource<GiftCardOrderSummaryApiData>>()
    private val landingPageLiveData = MutableLiveData<Resource<GiftCardLandingPageData>>()
    private val orderHistoryLiveData = MutableLiveData<Resource<GiftCardOrderHistoryApiData>>()

    companion object{
        // Read once when the companion is first initialised, and every URL below is built from it
        // then, so later registry changes are not picked up.
        private  val baseUrl = NetworkRegistry.getConfig("Zomato").baseUrl
        val customisationUrl = baseUrl + "gw/gift-cards/order/customization-page"
        val orderDetailsUrl = baseUrl + "gw/gift-cards/order/details"
        val orderHistoryUrl = baseUrl + "gw/gift-cards/order/history"
        val landingPageUrl = baseUrl + "gw/gift-cards/order/landing-page"
    }
    override fun getOrderHistoryLiveData() = orderHistoryLiveData

    override fun fetchOrderDetails(orderId: String?) {
        if (orderSummaryCall != null) {
            orderSummaryCall?.cancel()
        }
        // retryCount stays null here, whereas fetchOrderSummary always sends a number. The
        // service's fetchOrderSummary method is called with orderDetailsUrl.
        val orderDetailRequest = GiftCardOrderDetailRequest(orderId, null)

        orderSummaryCall = apiService.fetchOrderSummary(orderDetailsUrl, orderDetailRequest)
        orderSummaryCall?.enqueue(object : BaseRetrofitCallback<GiftCardOrderSummaryApiData>() {
            override fun onFailureImpl(call: Call<GiftCardOrderSummaryApiData>?, t: Throwable?) {
                // The value is set directly, not posted, which relies on Retrofit's Android
                // callbacks running on the main thread; the message may be null.
                orderSummaryLiveData.value = Resource.error(t?.localizedMessage)
            }

            override fun onResponseImpl(call: Call<GiftCardOrderSummaryApiData>?, response: Response<GiftCardOrderSummaryApiData>?) {
                // Retrofit gives a null body for non-2xx replies, so those become an error with a
                // null message.
                val body = response?.body()
                if (body != null) {
                    orderSummaryLiveData.value = Resource.success(body)
                } else {
                    orderSummaryLiveData.value = Resource.error(null)
                }
            }
        })
    }

    override fun fetchCustomisationPage(map : HashMap<String, Any?>?) {
        if (customisationCall != null) {
            customisationCall?.cancel()
        }

        // The map, even when null, goes straight to the service. The reply goes to
        // GiftCardCustomisationCallback, which receives this repository.
        customisationCall = apiService.fetchCustomisation(customisationUrl, map)
        customisationCall?.enqueue(GiftCardCustomisationCallback(this))
    }

    override fun getCustomisationLiveData() = customisationLiveData

    override fun getOrderSummaryLiveData() = orderSummaryLiveData

    override fun getLandingPageLiveData() = landingPageLiveData

    override fun fetchOrderHistory(orderId: String?) {
        // Example: a null or empty orderId gives freshCall 1 and postBackParams empty; orderId
        // "abc" gives freshCall 0 and postBackParams "abc".
        val freshCall = if (orderId.isNullOrEmpty()) 1 else 0
        val orderHistoryRequest = GiftCardOrderHistoryRequest(freshCall, orderId ?: "")
        // No Call is kept, so overlapping history requests are never cancelled and whichever reply
        // finishes last sets the LiveData.
        apiService.fetchOrderHistory(orderHistoryRequest, orderHistoryUrl).enqueue(object : BaseRetrofitCallback<GiftCardOrderHistoryApiData>() {
            override fun onFailureImpl(call: Call<GiftCardOrderHistoryApiData>?, t: Throwable?) {
                orderHistoryLiveData.value = Resource.error(t?.localizedMessage)
            }

            override fun onResponseImpl(call: Call<GiftCardOrderHistoryApiData>?, response: Response<GiftCardOrderHistoryApiData>?) {
                val body = response?.body()
                if (body != null) {
                    orderHistoryLiveData.value = Resource.success(body)
                } else {
                    orderHistoryLiveData.value = Resource.error(null)
                }
            }
        })
    }

    override suspend fun fetchOrderSummary(orderId: String?, retryCount: Int?): GiftCardOrderSummaryApiData {
        // A null retryCount becomes 0, so null sends 0 and 2 sends 2. Nothing here catches a
        // failure from the service, so it reaches the calling coroutine.
        val intRetryCount = retryCount ?: 0
        val orderDetailRequest = GiftCardOrderDetailRequest(orderId, intRetryCount)
        return apiService.fetchOrderDetails(orderDetailsUrl, orderDetailRequest)
    }

    override fun fetchLandingPage() {
        // Uses the same cancel-then-replace and Resource mapping as fetchOrderDetails.
        if (landingPageCall != null) {
            landingPageCall?.cancel()
        }

        landingPageCall = apiService.fetchLandingPage(landingPageUrl)
        landingPageCall?.enqueue(object : BaseRetrofitCallback<GiftCardLandingPageData>() {
            override fun onFailureImpl(call: Call<GiftCardLandingPageData>?, t: Throwable?) {
                landingPageLiveData.value = Resource.error(t?.localizedMessage)
            }

            override fun onResponseImpl(call: Call<GiftCardLandingPageData>?, response: Response<GiftCardLandingPageData>?) {
                val body = response?.body()
                if (body != null) {
                    landingPageLiveData.value = Resource.success(body)
                } else {
                    landingPageLiveData.value = Resource.error(null)
                }
            }
        })
    }
}
