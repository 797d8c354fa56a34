/*
 * Holds the gifting API, the current call and the live data that GiftingPageCallback fills with
 * success or error.
 */
package com.library.zomato.ordering.gifting

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import retrofit2.Call

class GiftingViewModel(val api: GiftingApiService) {
    var call: Call<GiftingPageFetchResponse.Container>? = null
    val resourceLiveData = MutableLiveData<Resource<GiftingPageFetchResponse>>()
}
