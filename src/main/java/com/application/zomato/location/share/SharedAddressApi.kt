package com.application.zomato.location.share

import retrofit2.Call
import retrofit2.http.a
import retrofit2.http.o

/**
 * Both calls send a request body. fetchAddressInfo returns the type that SaveFieldRetrofitCallback
 * handles.
 */
interface SharedAddressApi {

    @o("/gw/user/address-sharing/create-address")
    fun createAddress(@a body: SharedAddressSavedRequest): Call<SharedAddressSavedResponse>

    @o("/gw/user/address-sharing/get-info")
    fun fetchAddressInfo(@a body: SaveSharedAddressFieldRequest): Call<SaveSharedAddressFieldResponse>
}
