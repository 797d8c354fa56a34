/*
 * Holds one poll session: its lifecycle owner, endpoint, type, a poller that stays null until one
 * is assigned, and the LiveData that PollCallback writes results to.
 */
package com.zomato.edition.poller

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

class PollerHolder(
    val lifecycleOwner: LifecycleOwner,
    val pollingEndpoint: String,
    val pollerType: EditionPollerType
) {
    var poller: EditionLifecyclePoller? = null
    val resultLiveData = MutableLiveData<Resource<EditionPollerResponseData>>()
}
