/*
 * Retrofit interface for the GET call that hides the profile tour.
 */
package com.application.zomato.user.tours

import java.io.Serializable
import retrofit2.Call
import retrofit2.http.GET

interface UserTourApi {
    @GET("user_mobile/hide_tour")
    fun hideTour(): Call<Serializable>
}
