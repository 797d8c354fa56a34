/*
 * Adapts Retrofit's callback to an AlbumFetchCallback. A transport failure is reported with a
 * fixed message, and the original Throwable is dropped. Every HTTP response is reported as
 * success.
 */
package com.application.zomato.newRestaurant.network

import com.zomato.library.mediakit.ResultCallback
import com.zomato.library.mediakit.photos.album.AlbumFetchCallback
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KnowMoreCallback(callback: AlbumFetchCallback): Callback<PhotoAlbumsData> {
    /**
     * Storing the AlbumFetchCallback here compiles only because it is assignable to
     * ResultCallback<Any?>.
     */
    val listener: ResultCallback<Any?> = callback

    override fun onFailure(call: Call<PhotoAlbumsData>, t: Throwable) {
        listener.onFailure(Throwable("Invalid API response"))
    }

    override fun onResponse(call: Call<PhotoAlbumsData>, response: Response<PhotoAlbumsData>?) {
        // Retrofit also calls onResponse for non-2xx codes. Their body() is null, so for example a
        // 500 reaches the listener as onSuccess(null).
        listener.onSuccess(response?.body())
    }

}
