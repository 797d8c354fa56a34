/*
 * Turns the outcome of an address fetch into a Resource posted on the repository's
 * getAddressLiveData, which the view model observes; a network failure posts an error that carries
 * no message.
 */
package com.zomato.edition.address.repo

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.edition.address.models.EditionAddressResponse
import retrofit2.Call
import retrofit2.Response

class EditionAddressGetCallback(
    private val repository: EditionAddressRepository
) : BaseRetrofitCallback<EditionAddressResponse>() {

    override fun onFailureImpl(call: Call<EditionAddressResponse>?, t: Throwable?) {
        repository.getAddressLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionAddressResponse>, response: Response<EditionAddressResponse>) {
        val responseBody = response.body()
        // A response whose body status is anything other than exactly "success" is still treated
        // as an error, even when the HTTP call itself succeeded.
        if (responseBody != null && responseBody.status == "success") {
            repository.getAddressLiveData.postValue(Resource.success(responseBody))
        } else {
            repository.getAddressLiveData.postValue(Resource.error(response.body()?.message ?: response.message()))
        }
    }
}
