/*
 * Turns each cart-calculation resource into an integer full-loader state on a MediatorLiveData,
 * using the same 3 and 0 values as FullLoaderFlagObserver plus 1 for errors.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.data.CalculateCart
import com.zomato.commons.network.Resource

class FullLoaderStateObserver(private val liveData: MediatorLiveData<Int>)
    : Function1<Resource<out CalculateCart>?, Unit> {

    // 3 while loading without data, 1 on error, 0 otherwise
    override fun invoke(resource: Resource<out CalculateCart>?) {
        // LOADING with data already present gives 0 rather than 3, and a null resource also gives
        // 0.
        liveData.value = if ((resource?.status == Resource.Status.LOADING && resource.data == null))
            3
        else if (resource?.status == Resource.Status.ERROR)
            1
        else
            0
    }
}
