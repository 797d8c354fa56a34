/*
 * Turns the outcome of an address submit into a Resource on the repository's postAddressLiveData,
 * which drives postState, the overlay and errorMessage in the view model; a network failure posts
 * an error with no message.
 */
package com.zomato.edition.address.repo

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.edition.address.models.EditionAddressPostResponse
import retrofit2.Call
import retrofit2.Response

class EditionAddressPostCallback(
    private val repository: EditionAddressRepository
) : BaseRetrofitCallback<EditionAddressPostResponse>() {

    override fun onFailureImpl(call: Call<EditionAddressPostResponse>?, t: Throwable?) {
        repository.postAddressLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionAddressPostResponse>, response: Response<EditionAddressPostResponse>) {
        val responseBody = response.body()
        if (responseBody != null && responseBody.status == "success") {
            repository.postAddressLiveData.postValue(Resource.success(responseBody))
        } else {
            // With no body or no message in it, the HTTP status message from the response is
            // posted instead.
            repository.postAddressLiveData.postValue(Resource.error(response.body()?.message ?: response.message()))
        }
    }
}
