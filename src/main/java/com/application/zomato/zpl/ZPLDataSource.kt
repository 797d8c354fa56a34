package com.application.zomato.zpl

import androidx.lifecycle.MutableLiveData

/**
 * Results are published through liveData rather than returned from fetchData.
 */
interface ZPLDataSource {
    val liveData: MutableLiveData<*>
    fun fetchData(model: ZPLFragment.InitModel?)
}
