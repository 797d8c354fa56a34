/*
 * Turns poll results into updates on the repository's live data. A response with a non-null body
 * posts success with that body, while a null response, a null body or a poll failure posts an
 * error. Using postValue lets these calls come from off the main thread.
 */
package com.application.zomato.zplv2.viewmodel

import com.application.zomato.zplv2.data.ZPLMatchAPIResponseWrapper
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import retrofit2.Response

class ZPLMatchPollCallback(
    private val repo: ZPLMatchRepo
) : LifecycleAwarePoller.Callback {

    override fun onSuccess(response: Any?) {

        val data = (response as Response<ZPLMatchAPIResponseWrapper>?)

        if (data?.body() != null) {
            repo.resourceLiveData.postValue(
                Resource.success(data.body())
            )
        } else {
            repo.resourceLiveData.postValue(
                Resource.error()
            )
        }

    }

    override fun onFailure(e: Exception?) {
        repo.resourceLiveData.postValue(Resource.error()
        )
    }
}
