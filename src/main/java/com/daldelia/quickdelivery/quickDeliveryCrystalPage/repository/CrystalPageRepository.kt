package com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher.CrystalPageFetcher
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.zomato.commons.network.Resource
import kotlinx.coroutines.delay

/**
 * Loads the crystal (order tracking) page for CrystalFragmentV2VMImpl and the in-app review flag.
 * Results are posted to the two LiveData streams, so every call may run off the main thread.
 * A failed page request posts an error with its message.
 */
class CrystalPageRepository(private val fetcher: CrystalPageFetcher) {

    val crystalResponseLiveData = MutableLiveData<Resource<CrystalResponseV2?>>()
    val showInAppReviewLiveData = MutableLiveData<ShowInAppReviewResponse?>()

    /**
     * Waits refreshInterval ms when one is given (a polling refresh), then reports loading and
     * fetches the page.
     */
    suspend fun fetchCrystalPageData(orderId: String, cartId: String, refreshInterval: Long?, source: String) {
        refreshInterval?.let { delay(it) }
        crystalResponseLiveData.postValue(Resource.loading())
        getCrystalPage(cartId, orderId)
    }

    suspend fun getCrystalPage(cartId: String, orderId: String) {
        crystalResponseLiveData.postValue(
            try {
                Resource.success(fetcher.service.getCrystalPage(hashMapOf("cart_id" to cartId, "order_id" to orderId)))
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        )
    }

    suspend fun fetchInAppReview() {
        showInAppReviewLiveData.postValue(fetcher.service.getInAppReview())
    }
}
