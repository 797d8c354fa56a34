package com.library.zomato.ordering.zomatoAwards.api

import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import retrofit2.b
import retrofit2.http.c
import retrofit2.http.e
import retrofit2.http.o

/**
 * Both endpoints decode into ZomatoAwardsApiData, so home and nominee replies must share one
 * shape.
 */
interface ZomatoAwardsApi {

    @o("awards/home")
    @e
    fun fetchHome(@c("location") s : String,
                  @c("deeplink_params") s_par : String): b<ZomatoAwardsApiData>

    @o("awards/nominees")
    @e
    fun fetchNominees(@c("award_id") s : String,
                      @c("event_id") s_id : String): b<ZomatoAwardsApiData>

}
