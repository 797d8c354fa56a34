/*
 * Holds the PhonebookApi service and four LiveData holders that the callbacks in this package
 * write to, and callers observe these holders rather than getting results back. Each callback sets
 * value directly, which LiveData allows only on the main thread.
 */
package com.library.zomato.ordering.orderForSomeOne.repository

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.repository.api.PhonebookApi
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionResponse

class OrderForSomeOneRepository {

    internal val api: PhonebookApi = ZomatoNetworkHelper.createService(PhonebookApi::class.java)

    val allContactDetailsResult = MutableLiveData<Resource<AllContactDetails>>()
    val addContactResult = MutableLiveData<Resource<ContactSectionItem>>()
    val saveContactResult = MutableLiveData<Resource<ContactSectionItem>>()
    val instructionResult = MutableLiveData<Resource<InstructionResponse>>()
}
