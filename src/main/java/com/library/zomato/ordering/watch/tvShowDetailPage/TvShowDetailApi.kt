package com.library.zomato.ordering.watch.tvShowDetailPage

import retrofit2.Call
import retrofit2.http.f
import retrofit2.http.u

/**
 * Request parameters go in one map whose values may be null.
 */
interface TvShowDetailApi {

    // API Interface
    @f("watch/binge")
    fun fetchBinge(@u params: HashMap<String, String?>): Call<TvShowDetailPageData>

}
