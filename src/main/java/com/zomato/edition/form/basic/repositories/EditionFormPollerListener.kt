/*
 * Receives each result of the status poll started after a successful submission and posts it as a
 * Resource on pollerLiveData, which feeds the view model's postResult, postMessage, nextAction and
 * pollOverlay.
 */
package com.zomato.edition.form.basic.repositories

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.edition.form.basic.models.EditionFormBasicPollerModel

class EditionFormPollerListener(private val repository: EditionFormRepository) : LifecycleAwarePoller.Callback {
    override fun onSuccess(pollResult: Any?) {
        // Assumes the poller returns EditionFormBasicPollerModel; a null result maps to a bare
        // error.
        val res = pollResult as EditionFormBasicPollerModel?
        var resource : Resource<EditionFormBasicPollerModel>? = null
        if (res != null) {
            if (res.status == "success") {
                resource = Resource.success(res)
            } else {
                // A non-success poll result passes on only its message, not the model itself.
                resource = Resource.error(res.message)
            }
        } else {
            resource = Resource.error()
        }
        repository.pollerLiveData.postValue(resource)
    }

    override fun onFailure(e: Exception?) {
        repository.pollerLiveData.postValue(Resource.error())
    }
}
