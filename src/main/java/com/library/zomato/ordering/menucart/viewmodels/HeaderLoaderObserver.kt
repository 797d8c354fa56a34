/*
 * Copies the loading status of each cart-calculation resource into a boolean LiveData: true for
 * LOADING, false for any other status or null. Unlike ButtonLoaderObserver, it has no
 * remote-config switch.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.data.CalculateCart
import com.zomato.commons.network.Resource

class HeaderLoaderObserver(private val liveData: MediatorLiveData<Boolean>)
    : Function1<Resource<out CalculateCart>?, Unit> {

    override fun invoke(resource: Resource<out CalculateCart>?) {
        liveData.value = resource?.status == Resource.Status.LOADING
    }
}
