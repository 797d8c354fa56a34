package com.zomato.library.editiontsp.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionIntentRouter
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Fetches the rewards page with requestModel as body; every result goes to updateLiveData.
 */
class EditionRewardRepository(val service: EditionApiService) : EditionRewardDataSource {

    var requestModel = EditionRewardRequestModel()

    val updateLiveData = MutableLiveData<Resource<EditionRewardsResponse>>()

    /**
     * The page's toolbar (history) button, null until a successful response carries one.
     */
    val pageResponse: LiveData<ButtonData?> = updateLiveData.map { it.data?.toolbarButton }

    override fun getRewardPageData() {
        updateLiveData.postValue(Resource.loading())
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        val call = service.fetchRewards(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", REWARDS_URL, requestModel)
        @Suppress("UNCHECKED_CAST")
        (call as retrofit2.Call<EditionRewardsResponse>?)?.enqueue(RewardsResponseCallback(this))
    }

    companion object {
        // Built by EditionIntentRouter like its other edition page urls (base + "rewards/page").
        val REWARDS_URL = EditionIntentRouter.rewardsPageUrl
    }
}
