/*
 * Maps the poller's final outcome into resultLiveData: a reply whose status is "success" posts
 * success. Any other reply, including null, posts an error with its message. An exception posts an
 * error with no message.
 */
package com.zomato.edition.poller.legacy

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller

class PollerResultCallback(private val repository: PollerRepository) : LifecycleAwarePoller.Callback {
    override fun onSuccess(entity: Any?) {
        val response = entity as EditionPollerData?
        if (response?.status == "success") {
            repository.resultLiveData.postValue(Resource.success(response))
        } else {
            repository.resultLiveData.postValue(Resource.error(message = response?.message))
        }
    }

    override fun onFailure(error: Exception?) {
        repository.resultLiveData.postValue(Resource.error())
    }
}
