/*
 * Builds a new request model from a successful rewards response, copying its date identifier and
 * transaction type, and posts it to the shared payload LiveData.
 */
package com.zomato.library.editiontsp.reward

import androidx.lifecycle.MediatorLiveData
import com.zomato.commons.network.Resource

internal class RequestPayloadHandlerTwo(
    val requestPayload: MediatorLiveData<EditionRewardRequestModel>
) : (Resource<EditionRewardsResponse>) -> Unit {

    override fun invoke(response: Resource<EditionRewardsResponse>) {
        // Non-success results post nothing, so the payload's previous value stays.
        if (response.status == Resource.Status.SUCCESS) {
            val model = EditionRewardRequestModel()
            val editionRewardsResponse = response.data
            // Null response data leaves both fields null in the posted model.
            model.dateIdentifier = editionRewardsResponse?.dateIdentifier
            val editionRewardsResponse2 = response.data
            model.transactionType = editionRewardsResponse2?.transactionType
            requestPayload.postValue(model)
        }
    }
}
