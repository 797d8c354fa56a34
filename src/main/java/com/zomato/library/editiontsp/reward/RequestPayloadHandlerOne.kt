/*
 * Turns a successful rewards response into a new request model holding its date identifier and
 * transaction type, and posts it to the shared payload LiveData.
 */
package com.zomato.library.editiontsp.reward

import androidx.lifecycle.MediatorLiveData
import com.zomato.commons.network.Resource

internal class RequestPayloadHandlerOne(
    val requestPayload: MediatorLiveData<EditionRewardRequestModel>
) : (Resource<EditionRewardsResponse>) -> Unit {

    override fun invoke(response: Resource<EditionRewardsResponse>) {
        // Any other status is ignored, so the payload keeps its last value.
        if (response.status == Resource.Status.SUCCESS) {
            val model = EditionRewardRequestModel()
            val editionRewardsResponse = response.data
            // Success with null data still posts a model whose two fields are both null.
            model.dateIdentifier = editionRewardsResponse?.dateIdentifier
            val editionRewardsResponse2 = response.data
            model.transactionType = editionRewardsResponse2?.transactionType
            requestPayload.postValue(model)
        }
    }
}
