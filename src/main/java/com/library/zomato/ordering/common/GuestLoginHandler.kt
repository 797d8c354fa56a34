/*
 * Base for guest login consumers that holds the service and the in-flight call and receives status
 * and uuid from GuestLoginCallback. Subclasses supply the success and failure hooks.
 */
package com.library.zomato.ordering.common

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse
import retrofit2.Call

abstract class GuestLoginHandler {
    val guestLoginApi = ZomatoNetworkHelper.createService(GuestLoginApi::class.java)
    var call: Call<GsonGenericAccessUuidResponse>? = null

    var status: String? = ""
    var uuid: String? = ""

    abstract fun onFailure()

    abstract fun onSuccess(uuid: String)

    companion object

}
