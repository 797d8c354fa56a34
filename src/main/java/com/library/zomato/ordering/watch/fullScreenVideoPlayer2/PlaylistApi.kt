/*
 * Declares the Retrofit GET for the playlist; every map entry becomes a query parameter.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PlaylistApi {
    @GET("watch/playlist")
    fun getPlaylist(@QueryMap queryParams: HashMap<String, String>): Call<PlaylistData?>
}
