/*
 * Handles the guest login response by copying the body's status and uuid onto the handler. Only a
 * success status with a non-blank uuid stores the access token and reports success; every other
 * outcome calls onFailure.
 */
package com.library.zomato.ordering.common

import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GuestLoginCallback(private val handler: GuestLoginHandler) : BaseRetrofitCallback<GsonGenericAccessUuidResponse>() {

    /**
     * The throwable is dropped, so the handler learns only that the call failed.
     */
    override fun onFailureImpl(call: Call<GsonGenericAccessUuidResponse>, e: Throwable) {
        handler.onFailure()
    }

    override fun onResponseImpl(call: Call<GsonGenericAccessUuidResponse>, response: Response<GsonGenericAccessUuidResponse>) {
        val body = response.body()
        if (body == null) {
            handler.onFailure()
            return
        }

        // Status and uuid are written to the handler before they are checked, so they stay set
        // even when the login then fails.
        handler.status = body.status
        handler.uuid = body.uuid

        val uuid = handler.uuid
        if (uuid != null) {
            if ("success" == handler.status) {
                // The trimmed value only decides emptiness; the token is stored as received
                if (uuid.trim { it <= ' ' }.isNotEmpty()) {
                    OrderUtils.setAccessToken(uuid)
                    handler.onSuccess(uuid)
                } else {
                    handler.onFailure()
                }

            } else {
                handler.onFailure()
            }
        } else {
            handler.onFailure()
        }
    }
}
