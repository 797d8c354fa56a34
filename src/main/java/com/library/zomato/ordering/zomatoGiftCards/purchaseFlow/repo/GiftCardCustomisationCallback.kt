/*
 * Turns the outcome of a gift-card customisation call into a Resource posted on the repository's
 * customisationLiveData, so observers of that LiveData get either success with the body or an
 * error.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCustomisationApiData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GiftCardCustomisationCallback(private val repository: GiftCardPurchaseRepositoryImpl) : BaseRetrofitCallback<GiftCardCustomisationApiData>() {
    override fun onFailureImpl(call: Call<GiftCardCustomisationApiData>, t: Throwable?) {
        repository.customisationLiveData.value = Resource.error(t?.localizedMessage)
    }

    override fun onResponseImpl(call: Call<GiftCardCustomisationApiData>, response: Response<GiftCardCustomisationApiData>?) {
        val body = response?.body()
        // A response that arrives but has no body is still reported as an error, with no message.
        if (body != null) {
            repository.customisationLiveData.value = Resource.success(body)
        } else {
            repository.customisationLiveData.value = Resource.error(null)
        }
    }
}
