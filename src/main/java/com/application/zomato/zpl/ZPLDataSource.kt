/*
 * Contract for a source that fetches ZPL data and publishes it as Resource states.
 */
package com.application.zomato.zpl

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

interface ZPLDataSource {
    val liveData: MutableLiveData<Resource<ZPLApiData>>
    fun fetchData(model: ZPLFragment.InitModel?)
}
