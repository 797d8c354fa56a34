/*
 * Applies one page of location videos to the repository. A 2xx reply with a body updates the total
 * count, subtext and image url, numbers the new videos from the current list size, appends them
 * and passes only this page to showLocationVideos. A missing body, a non-2xx reply or a network
 * failure all end in onError with an empty message.
 */
package com.application.zomato.newRestaurant.editorialReview.model.repository

import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideosResponse
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class LocationVideosCallback(private val repo: LocationVideosRepository) :
    BaseRetrofitCallback<LocationVideosResponse?>() {
    override fun onResponseImpl(call: Call<LocationVideosResponse?>,
                                response: Response<LocationVideosResponse?>) {
        if(response.isSuccessful) {
            val locationVideosResponse = response.body()
            if (locationVideosResponse != null) {
                // A missing total is stored as 0.
                repo.totalCount = locationVideosResponse.totalCount ?: 0
                repo.headingSubtext = locationVideosResponse.headingSubtext
                repo.imageUrl = locationVideosResponse.imageUrl
                // Indexes continue the existing list: with 10 videos already held, a page of 3
                // gets itemIndex 10, 11 and 12.
                val startIndex = repo.videos.size
                // With a null video list nothing is appended and showLocationVideos is not called,
                // so the listener gets an error instead.
                locationVideosResponse.videos?.let { videos ->
                    videos.forEachIndexed { index, videoSnippetData ->
                        videoSnippetData.itemIndex = startIndex + index
                    }
                    repo.videos.addAll(videos)
                    repo.listener?.showLocationVideos(videos)
                } ?: onFailureImpl(call, Exception("Response failure"))
            } else {
                onFailureImpl(call, Exception("Response failure"))
            }
        } else {
            onFailureImpl(call, Exception("Response failure"))
        }
    }

    override fun onFailureImpl(call: Call<LocationVideosResponse?>, t: Throwable) {
        repo.listener?.onError("")
    }

}
