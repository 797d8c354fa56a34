/*
 * Holds state shared by the view model, poller and callback: the lifecycle owner and endpoint, the
 * resultLiveData they all post to, and the current poller.
 */
package com.zomato.edition.poller.legacy

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.edition.poller.EditionPollerType

class PollerRepository(
    val lifecycleOwner: LifecycleOwner,
    val pollingEndpoint: String,
    val pollerType: EditionPollerType
) {
    val resultLiveData = MutableLiveData<Resource<EditionPollerData>>()
    var poller: EditionLegacyLifecyclePoller? = null
}
