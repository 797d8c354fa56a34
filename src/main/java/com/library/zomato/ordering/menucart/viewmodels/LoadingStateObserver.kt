/*
 * Republishes only the status of a menu resource as a one-shot event. A null resource or a null
 * status leaves the LiveData unchanged.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.ZMenuInfo
import com.zomato.commons.common.Event
import com.zomato.commons.network.Resource

private class LoadingStateObserver(
        private val statusLiveData: MutableLiveData<Event<Resource.Status>>
    ) : (Resource<ZMenuInfo>?) -> Unit {
        override fun invoke(resource: Resource<ZMenuInfo>?) {
            resource?.status?.let { statusLiveData.value = Event(it) }
        }
    }
