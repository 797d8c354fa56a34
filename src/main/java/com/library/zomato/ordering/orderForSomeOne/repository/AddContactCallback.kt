/*
 * Turns the add-contact call's reply into a Resource on the repository's addContactResult,
 * choosing error or success from the body's status and message.
 */
package com.library.zomato.ordering.orderForSomeOne.repository

import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItemWrapper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class AddContactCallback(val repository: OrderForSomeOneRepository) :
    BaseRetrofitCallback<ContactSectionItemWrapper>() {
    override fun onResponseImpl(
        call: Call<ContactSectionItemWrapper>?,
        response: Response<ContactSectionItemWrapper>?
    ) {
        val contactSectionItemWrapper = response?.body()
        val isSuccess = contactSectionItemWrapper?.isSuccess
        val message = contactSectionItemWrapper?.message
        // An error is reported only when a failed status comes with a non-blank message
        val hasErrorMessage = message != null && isSuccess == false && message.isNotBlank()
        // Example: isSuccess false with message "  " is not treated as an error and falls to the
        // success branch below.
        if (isSuccess != null && hasErrorMessage) {
            repository.addContactResult.value = Resource.error(contactSectionItemWrapper?.message)
        } else {
            // With no body or no contactSectionItem, nothing is posted and observers keep the
            // previous value.
            contactSectionItemWrapper?.contactSectionItem?.let {
                repository.addContactResult.value = Resource.success(it)
            }
        }
    }

    override fun onFailureImpl(call: Call<ContactSectionItemWrapper>?, t: Throwable?) {
        // Transport failures post an error that carries no message.
        repository.addContactResult.value = Resource.error()
    }
}
