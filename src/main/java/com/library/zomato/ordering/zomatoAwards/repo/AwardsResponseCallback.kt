/*
 * Retrofit callback that turns the awards home response into a state on the repository's
 * awardsLiveData. A non-null body becomes Resource.success, while a missing body or a transport
 * failure becomes Resource.error.
 */
package com.library.zomato.ordering.zomatoAwards.repo

import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class AwardsResponseCallback(val repository: ZomatoAwardsRepositoryImpl) : BaseRetrofitCallback<ZomatoAwardsApiData>() {
    override fun onResponseImpl(
        call: Call<ZomatoAwardsApiData>,
        response: Response<ZomatoAwardsApiData>?
    ) {
        // The response itself is nullable here, so a null response and a null body both end in the
        // error branch with a null message.
        val body = response?.body()
        if (body != null) {
            repository.awardsLiveData.value = Resource.success(body)
        } else {
            repository.awardsLiveData.value = Resource.error(null)
        }
    }

    override fun onFailureImpl(call: Call<ZomatoAwardsApiData>, t: Throwable?) {
        repository.awardsLiveData.value = Resource.error(t?.localizedMessage)
    }
}
