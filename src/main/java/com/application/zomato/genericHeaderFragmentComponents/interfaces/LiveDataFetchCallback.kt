package com.application.zomato.genericHeaderFragmentComponents.interfaces

import androidx.lifecycle.MutableLiveData
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.Resource

/**
 * A DataFetchCallback that also exposes the data it fetches, as a LiveData of the page response.
 */
interface LiveDataFetchCallback : DataFetchCallback {

    val liveData: MutableLiveData<Resource<HomeListGenericResponse>>
}
