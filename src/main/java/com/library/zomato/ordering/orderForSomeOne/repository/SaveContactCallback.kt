/*
 * Reports the outcome of a save-contact call by echoing back the ContactSectionItem given at
 * construction, not anything taken from the response.
 */
package com.library.zomato.ordering.orderForSomeOne.repository

import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class SaveContactCallback(
    val repository: OrderForSomeOneRepository,
    private val contactSectionItem: ContactSectionItem
) : BaseRetrofitCallback<Any>() {
    override fun onResponseImpl(call: Call<Any>?, response: Response<Any>?) {
        // The response is never read, so the item posted is the one the caller supplied.
        repository.saveContactResult.value = Resource.success(contactSectionItem)
    }

    override fun onFailureImpl(call: Call<Any>?, t: Throwable?) {
        repository.saveContactResult.value = Resource.error()
    }
}
