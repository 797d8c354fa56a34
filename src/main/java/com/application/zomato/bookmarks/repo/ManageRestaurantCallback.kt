/*
 * Adapts the manage-collections reply to a CreateCollectionCallback. A thrown error is forwarded,
 * but a received body fails only when its status is exactly "failed", which is more lenient than
 * the other callbacks.
 */
package com.application.zomato.bookmarks.repo

import com.application.zomato.bookmarks.CreateCollectionCallback
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback

import retrofit2.Call
import retrofit2.Response

class ManageRestaurantCallback(handler: CreateCollectionCallback) :
    BaseRetrofitCallback<CreateUserCollectionResponse>() {

    /**
     * The handler is held as a ResponseCallback, so only onSuccess and onFailure are called.
     */
    @JvmField
    val callback: ResponseCallback<CreateUserCollectionResponse>? = handler

    override fun onFailureImpl(call: Call<CreateUserCollectionResponse>, throwable: Throwable) {
        callback?.onFailure(throwable)
    }

    /**
     * A status of null, "success" or, for example, "partial" reaches onSuccess. Only "failed" or a
     * missing body gives onFailure(null).
     */
    override fun onResponseImpl(
        call: Call<CreateUserCollectionResponse>,
        response: Response<CreateUserCollectionResponse>
    ) {
        // Anything but a "failed" status counts as success here
        response?.body()?.takeIf {
            it.status != "failed"
        }?.let {
            callback?.onSuccess(it) ?: Unit
        } ?: callback?.onFailure(null)
    }
}
