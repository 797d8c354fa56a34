package com.library.zomato.ordering.healthy.repo

import com.library.zomato.commonskit.NetworkHelper
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Call of a service method whose endpoint path is not known: it sends nothing and fails at once, so the
 * caller's failure path runs. [request] points at the base URL only, for callbacks that log the call's URL.
 */
internal class NoPathCall<T> : Call<T> {

    private var executed = false
    private var canceled = false

    override fun enqueue(callback: Callback<T>) {
        executed = true
        callback.onFailure(this, IOException(MESSAGE))
    }

    @Throws(IOException::class)
    override fun execute(): Response<T> {
        executed = true
        throw IOException(MESSAGE)
    }

    override fun isExecuted(): Boolean = executed

    override fun cancel() {
        canceled = true
    }

    override fun isCanceled(): Boolean = canceled

    override fun clone(): Call<T> = NoPathCall()

    override fun request(): Request = Request.Builder().url(NetworkHelper.getBaseUrl()).build()

    override fun timeout(): Timeout = Timeout.NONE

    private companion object {
        const val MESSAGE = "No endpoint path is known for this call"
    }
}
