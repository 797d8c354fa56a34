/*
 * Fetches the watch playlist and publishes its state through resultLiveData, which starts as
 * loading and moves to success or error. Each fetch merges the caller's query parameters with the
 * current location, cancels the earlier call and enqueues a new one. The new call is kept in
 * pendingCall so the owner can cancel it. Results are posted rather than set, so the network
 * callbacks may run on any thread.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @param queryParams HashMap to be used as query parameters for the api call.
 * */
class PlaylistRepository (val queryParams: HashMap<String, String>? = null) {

    /**
     * Never null; starts as Resource.loading(null), so observers show a loader before the first
     * fetch.
     */
    val resultLiveData: NonNullMutableLiveData<Resource<PlaylistData>> = NonNullMutableLiveData(
        Resource.loading(null)
    )
    /**
     * Holds the most recent call; each fetch replaces it, and a failure clears it only if that
     * failure came from cancelling this same call.
     */
    var pendingCall: Call<PlaylistData?>? = null

    fun fetchPlaylist() {
        // Posted first, so a retry also shows the loader again.
        resultLiveData.postValue(Resource.loading(null))
        // The cancelled call's callback takes the cancelled branch of onFailure and posts nothing,
        // so it cannot overwrite the new request's result.
        pendingCall?.cancel()

        val queryParamsMap = HashMap<String, String>()
        // Copies the caller's parameters into a fresh map, so queryParams itself is never changed;
        // a null or empty map adds nothing.
        queryParamsMap.putAll(queryParams?.takeIf { it.size > 0 } ?: HashMap())
        // Load locations
        val locationParams = HashMap<String, String>()
        // Location keys are added after the caller's parameters, so they replace any caller value
        // stored under the same key.
        locationParams["entity_type"] = LocationController.getEntityType()
        locationParams["entity_id"] = LocationController.getEntityId().toString()
        locationParams["presentlat"] = LocationController.getLatitude().toString()
        locationParams["presentlon"] = LocationController.getLongitude().toString()
        locationParams["city_id"] = LocationController.getCityId().toString()
        queryParamsMap.putAll(locationParams)

        pendingCall = RetrofitHelper.createRetrofitService(
            PlaylistApi::class.java, "Zomato"
        ).getPlaylist(
            queryParamsMap
        ).also {
            it?.enqueue(object : Callback<PlaylistData?> {

                override fun onFailure(call: Call<PlaylistData?>, t: Throwable) {
                    // The identity check keeps a newer call that a later fetch has already stored
                    // in pendingCall.
                    if (call.isCanceled) { if (pendingCall === call) pendingCall = null; return }
                    resultLiveData.postValue(Resource.error())
                }

                override fun onResponse(call: Call<PlaylistData?>, response: Response<PlaylistData?>) {
                    // A 2xx response with a null body is posted as an error, the same as a non-2xx
                    // status.
                    if (response.isSuccessful) {
                        val playlistData = response.body()
                        playlistData?.let {
                            resultLiveData.postValue(Resource.success(it))
                        } ?: resultLiveData.postValue(Resource.error())
                    } else {
                        resultLiveData.postValue(Resource.error())
                    }
                }
            })
        }
    }
}
