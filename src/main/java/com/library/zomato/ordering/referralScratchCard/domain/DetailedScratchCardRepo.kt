/*
 * Loads one scratch card's details off the main thread and reports each stage through one shared
 * LiveData. fetchLoyaltyReward first posts loading, then posts either the response payload or an
 * error. Because postValue only dispatches the latest value pending when the main thread runs, an
 * observer can miss the loading state.
 */
package com.library.zomato.ordering.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardApi
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetailedScratchCardRepo(private val service: ReferralScratchCardApi) : ScratchCardRepository {

    /**
     * One holder is shared by every call, so each new fetch overwrites what observers see.
     */
    private val resultLiveData: MutableLiveData<Resource<DetailedScratchCardData>> = MutableLiveData()

    override fun getResultLiveData(): MutableLiveData<Resource<DetailedScratchCardData>> = resultLiveData

    override suspend fun fetchLoyaltyReward(id: Int, src: String?) {
        withContext(Dispatchers.IO) {
            try {
                // service_type is always "loyalty", and the source key is added only when src is
                // non-null.
                val serviceParams = HashMap<String, String>().apply {
                    put("service_type", "loyalty")
                    if (src != null) {
                        put("source", src)
                    }
                }
                resultLiveData.postValue(Resource.loading())

                val container = service.getScratchCardDetails(id, serviceParams)
                // Only a status of exactly "success" with a non-null response counts as data; a
                // null container, any other status or a missing response goes to the error branch.
                val data = if (container?.status == "success") container.response else null

                if (data != null) {
                    resultLiveData.postValue(Resource.success(data))
                } else {
                    // The server message may be null, so the error can carry no text.
                    resultLiveData.postValue(Resource.error(container?.message))
                }
            } catch (e: Exception) {
                // Any exception from the request or the parsing ends as the generic error string
                // rather than propagating.
                resultLiveData.postValue(Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic)))
            }
        }
    }
}
