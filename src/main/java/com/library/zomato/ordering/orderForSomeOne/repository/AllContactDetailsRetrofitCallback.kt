/*
 * Typed counterpart of AllContactDetailsCallback: the body arrives already parsed, so only its
 * allContactDetails are posted to allContactDetailsResult, and transport failures post an error.
 */
package com.library.zomato.ordering.orderForSomeOne.repository

import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetailsWrapper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class AllContactDetailsRetrofitCallback(val repository: OrderForSomeOneRepository) :
    BaseRetrofitCallback<AllContactDetailsWrapper>() {
    override fun onResponseImpl(
        call: Call<AllContactDetailsWrapper>?,
        response: Response<AllContactDetailsWrapper>?
    ) {
        // No body or no details means no value is posted at all, unlike the failure path.
        response?.body()?.allContactDetails?.let {
            repository.allContactDetailsResult.value = Resource.success(it)
        }
    }

    override fun onFailureImpl(call: Call<AllContactDetailsWrapper>?, t: Throwable?) {
        repository.allContactDetailsResult.value = Resource.error()
    }
}
