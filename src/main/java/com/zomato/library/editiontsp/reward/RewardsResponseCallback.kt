/*
 * Turns rewards API results into Resource values on the repository's updateLiveData. Transport
 * failures post an error carrying the message they are given.
 */
package com.zomato.library.editiontsp.reward

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

class RewardsResponseCallback(
    val repository: EditionRewardRepository
) : EditionTSPCallback<EditionRewardsResponse>() {

    override fun handleResponse(call: Call<EditionRewardsResponse>, response: Response<EditionRewardsResponse>) {
        val editionRewardsResponse = response.body()
        // Success requires a body whose status equals the string success exactly.
        if (editionRewardsResponse == null || editionRewardsResponse.status != "success") {
            // Falls back to the HTTP status message when there is no body or the body's message is
            // null.
            val message = response.body()?.message ?: response.message()
            repository.updateLiveData.postValue(Resource.error(message))
            return
        }
        repository.updateLiveData.postValue(Resource.success(editionRewardsResponse))
    }

    override fun showFailure(call: Call<EditionRewardsResponse>, t: Throwable, message: String) {
        repository.updateLiveData.postValue(Resource.error(message))
    }
}
