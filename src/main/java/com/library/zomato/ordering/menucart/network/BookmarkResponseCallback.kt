/*
 * Turns a bookmark network reply into exactly one listener call. On success, onSuccess gets the
 * bookmark data and the request's tag. On any failure, the throwable is logged and onError gets
 * the same tag.
 */
package com.library.zomato.ordering.menucart.network

import com.library.zomato.ordering.data.BookmarkApiResponse
import com.zomato.commons.logging.CrashReporter
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class BookmarkResponseCallback(private val bookmarkResponseCallBack: BookmarkResponseListener) :
    NetworkCallback<BookmarkApiResponse>() {
    override fun onFailure(call: Call<BookmarkApiResponse>?, throwable: Throwable) {
        CrashReporter.logException(throwable)
        bookmarkResponseCallBack.onError(call?.request()?.tag(Any::class.java))
    }

    override fun onResponse(
        call: Call<BookmarkApiResponse>?,
        response: Response<BookmarkApiResponse>?
    ) {
        // A failed HTTP code, a null body, or a status other than "success" all count as failures.
        // A null bookmarkData on the next branch also goes to onFailure.
        if (response?.isSuccessful != true || "success" != response.body()?.status) {
            onFailure(call, Throwable("Response failure"))
        } else {
            response.body()?.bookmarkData?.let { bookmarkData ->
                bookmarkResponseCallBack.onSuccess(bookmarkData, call?.request()?.tag(Any::class.java))
            } ?: onFailure(call, Throwable("Response is null"))
        }
    }
}
