/*
 * Holds the cover-photo state shared by the get and set callbacks, which post results into
 * coverData.
 */
package com.application.zomato.user.cover.model

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.cover.model.data.CoverPhotosResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper

class CoverPhotoStore() {
    val coverData = MutableLiveData<Resource<CoverPhotosResponse>>()

    fun fetchCoverPhoto() {
        // Keeps the previous data inside the loading state, so observers can go on showing it
        // while the request runs.
        coverData.postValue(Resource.loading(coverData.value?.data))
        RetrofitHelper.createRetrofitService(CoverPhotoApi::class.java, "Zomato")
                .getCoverPhoto()!!.enqueue(CoverGetCallback(this))
    }
}
