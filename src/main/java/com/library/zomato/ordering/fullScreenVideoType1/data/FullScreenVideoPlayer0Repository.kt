/*
 * Holds the page state as a Resource in LiveData. provideData publishes the constructor's page
 * data as success when it is given, and loading otherwise. getDataIfSuccess reads that data back
 * only when the status is success.
 */
package com.library.zomato.ordering.fullScreenVideoType1.data

import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.zomato.commons.network.Resource

class FullScreenVideoPlayer0Repository(private val starter: FullScreenVideoPageData? = null) {

    val data = NonNullMutableLiveData(Resource.loading<FullScreenVideoPageData>())

    fun getDataIfSuccess(): FullScreenVideoPageData? {
        return if(data.value?.status == Resource.Status.SUCCESS) {
            data.value?.data
        } else {
            null
        }
    }

    private fun fetchFromCache(data: FullScreenVideoPageData?) {
        this.data.postValue(Resource.success(data))
    }

    private fun fetchFromNetwork() {
        this.data.postValue(Resource.loading())
    }

    /**
     * postValue delivers on the main thread later, so reading data right after this call can still
     * return the earlier loading value.
     */
    fun provideData() {
        starter?.let { fetchFromCache(it) } ?: fetchFromNetwork()
    }

    fun onDestroy() {

    }
}
