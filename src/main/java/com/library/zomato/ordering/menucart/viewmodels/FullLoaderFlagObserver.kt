/*
 * Turns a nullable boolean into an integer loader state written to a MediatorLiveData: true gives
 * 3, and false or null gives 0.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData

class FullLoaderFlagObserver(private val liveData: MediatorLiveData<Int>)
    : Function1<Boolean?, Unit> {
    
    override fun invoke(shouldShowFullLoader: Boolean?) {
        liveData.value = if (shouldShowFullLoader == true)
            3
        else
            0
    }
}
