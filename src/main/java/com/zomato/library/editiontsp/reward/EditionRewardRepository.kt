package com.zomato.library.editiontsp.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Fetches the rewards page from url with requestModel as body; every result goes to
 * updateLiveData. The url is the one the page was opened with; without one the fetch ends in an
 * error.
 */
class EditionRewardRepository(val service: EditionApiService, private val url: String?) : EditionRewardDataSource {

    var requestModel = EditionRewardRequestModel()

    val updateLiveData = MutableLiveData<Resource<EditionRewardsResponse>>()

    /**
     * The page's toolbar (history) button, null until a successful response carries one.
     */
    val pageResponse: LiveData<ButtonData?> = updateLiveData.map { it.data?.toolbarButton }

    override fun getRewardPageData() {
        val pageUrl = url ?: run {
            updateLiveData.postValue(Resource.error())
            return
        }
        updateLiveData.postValue(Resource.loading())
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        val call = service.fetchRewards(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl, requestModel)
        @Suppress("UNCHECKED_CAST")
        (call as retrofit2.Call<EditionRewardsResponse>?)?.enqueue(RewardsResponseCallback(this))
    }
}
