/*
 * Fetches similar-item recommendations for a cart with unavailable items and publishes loading,
 * success or error states through a LiveData. The request is built from the
 * CartOosRecommendationData given at construction. It is sent through the inherited request
 * builder's similar-items fetcher, and its status is mapped onto similarItemsLiveData. Each call
 * cancels the previous fetch job before launching a new one, so only the latest request can
 * publish.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.menucart.datafetcher.CartSimilarItemRequest
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentSdkClient
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CartOosRecommendationRepo(
    private var cartMode: CartMode,
    paymentSDKClient: PaymentSdkClient,
    var parentSharedModel: MenuCartRepo,
    var childSharedModel: MenuCartRepo,
    private val coroutineScope: CoroutineScope? = null,
    private var cartOosRecommendationData: CartOosRecommendationData
) : CartRepoImpl(cartMode, paymentSDKClient, childSharedModel, coroutineScope) {

    val similarItemsLiveData = MutableLiveData<Resource<CartSimilarItemsResponse?>>()

    private var fetchJob: Job? = null

    fun fetchSimilarItemsData() {
        similarItemsLiveData.value = Resource.loading()
        // Cancelling first keeps a slower, older request from overwriting the result of the newer
        // one.
        fetchJob?.cancel()

        fetchJob = launchIn(scope) {

            val request = CartSimilarItemRequest(
                resId = cartOosRecommendationData.resId,
                source = cartOosRecommendationData.source,
                focusedItem = cartOosRecommendationData.focusedItem,
                unavailableItemDetails = cartOosRecommendationData.unavailableItemDetails,
                availableItemDetails = cartOosRecommendationData.availableItemDetails
            )

            val cartResponse = cartRequestBuilder.cartSimilarItemsFetcher.getData(request)

            executeBlock {
                when (cartResponse.status) {
                    NetworkResource.Status.SUCCESS -> {
                        // A SUCCESS status with null data is still reported as an error, so
                        // observers never receive success without a payload.
                        cartResponse.data?.let {
                            similarItemsLiveData.value = Resource.success(it)
                        } ?: run {
                            similarItemsLiveData.value = Resource.error()
                        }
                    }

                    else -> similarItemsLiveData.value = Resource.error()
                }
            }
        }

        // Job.start has no effect on a job that is already running, so this only matters if
        // launchIn returns it unstarted.
        fetchJob?.start()
    }

    override fun updateCartMode(cartMode: CartMode) {
        throw NullPointerException()
    }

    override fun getCartMode(): CartMode {
        return cartMode
    }

}
