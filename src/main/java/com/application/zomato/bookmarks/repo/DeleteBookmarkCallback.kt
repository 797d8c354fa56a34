/*
 * Turns the delete-bookmark reply into calls on a UserCollectionRefreshCallback. A network error
 * forwards its throwable, while a received body is passed to onSuccess only when its status equals
 * "success". Every other outcome gives onFailure with no throwable.
 */
package com.application.zomato.bookmarks.repo

import com.application.zomato.bookmarks.UserCollectionRefreshCallback
import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback

import kotlin.text.equals

import retrofit2.Call
import retrofit2.Response

class DeleteBookmarkCallback(handler: UserCollectionRefreshCallback) :
    BaseRetrofitCallback<UserCollectionResponse>() {

    /**
     * The handler is stored under its ResponseCallback type, so only onSuccess and onFailure are
     * reachable.
     */
    @JvmField
    val callback: ResponseCallback<UserCollectionResponse>? = handler

    override fun onFailureImpl(call: Call<UserCollectionResponse>, throwable: Throwable) {
        callback?.onFailure(throwable)
    }

    /**
     * For example, a reply with HTTP 200 and status null fails, because the comparison is
     * null-safe and case-sensitive and yields false.
     */
    override fun onResponseImpl(
        call: Call<UserCollectionResponse>,
        response: Response<UserCollectionResponse>
    ) {
        // "?: Unit" keeps a successful body from falling through to onFailure
        response?.body()?.takeIf {
            it.status.equals("success")
        }?.let {
            callback?.onSuccess(it) ?: Unit
        } ?: callback?.onFailure(null)
    }
}
