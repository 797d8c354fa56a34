/*
 * Contract for loading a generic listing, deleting documents and polling, with results delivered
 * through LiveData rather than return values.
 */
package com.application.zomato.user.genericlisting.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.genericlisting.data.GenericListingResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface GenericListingRepository {
    fun fetchListing()
    fun deleteDocument(deleteActionDataString: String)
    fun getListingLiveData(): MutableLiveData<Resource<GenericListingResponse>>
    fun getActionLiveData(): MutableLiveData<ActionItemData>
    /**
     * startPolling and stopPolling work as a pair; poll results arrive on getPollingLiveData,
     * separate from the listing LiveData.
     */
    fun startPolling()
    fun stopPolling()
    fun getPollingLiveData(): MutableLiveData<Resource<GenericListingResponse>>
}
