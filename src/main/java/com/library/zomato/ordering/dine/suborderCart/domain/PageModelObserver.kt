/*
 * Function object that forwards each page model it receives to a MutableLiveData through
 * postValue, so it can be called from any thread.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel

class PageModelObserver(private val liveData: MutableLiveData<DineSuborderCartPageModel>) :
    (DineSuborderCartPageModel) -> Unit {

    override fun invoke(model: DineSuborderCartPageModel) {
        // postValue hands the model to the main thread, and if several arrive before that runs,
        // observers see only the latest.
        liveData.postValue(model)
    }
}
