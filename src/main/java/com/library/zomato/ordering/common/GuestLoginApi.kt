package com.library.zomato.ordering.common

import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse
import retrofit2.Call
import retrofit2.http.o
import retrofit2.http.u

interface GuestLoginApi {
    /**
     * Returns a Call, so the caller decides when and how to execute it.
     */
    @o("guest_login.json")
    fun guestLogin(@u params : Map<String, String>): Call<GsonGenericAccessUuidResponse>
}
