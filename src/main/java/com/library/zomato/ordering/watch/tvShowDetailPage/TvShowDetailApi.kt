/*
 * Declares the Retrofit GET call that fetches the binge page data with caller-supplied query
 * parameters.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TvShowDetailApi {

    // API Interface
    @GET("watch/binge")
    fun fetchBinge(@QueryMap params: HashMap<String, String>): Call<TvShowDetailPageData>

}
