/*
 * Retrofit interface with two POST calls that take request bodies. One creates the shared address,
 * and the other fetches its editable field info.
 */
package com.application.zomato.location.share

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SharedAddressApi {

    @POST("/gw/user/address-sharing/create-address")
    fun createAddress(@Body body: SharedAddressSavedRequest): Call<SharedAddressSavedResponse>

    @POST("/gw/user/address-sharing/get-info")
    fun fetchAddressInfo(@Body body: SaveSharedAddressFieldRequest): Call<SaveSharedAddressFieldResponse>
}
