/*
 * Retrofit endpoint that posts a guest login with query parameters and returns an access uuid
 * response.
 */
package com.library.zomato.ordering.common

import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface GuestLoginApi {
    @POST("guest_login.json")
    fun guestLogin(@QueryMap params : Map<String, String>): Call<GsonGenericAccessUuidResponse>
}
