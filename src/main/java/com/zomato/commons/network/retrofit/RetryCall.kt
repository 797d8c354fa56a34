/*
 * Wraps a Retrofit Call so that enqueue goes through RetryCallback, which handles the executor
 * hand-off and retries; every other member forwards to the delegate.
 */
package com.zomato.commons.network.retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.Executor

internal class RetryCall<T>(private val tag: String, private val delegate: Call<T>, private val executor: Executor? = null, private val retryEnabled: Boolean) : Call<T> {
    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(RetryCallback<T>(tag, delegate, callback, executor, retryEnabled))
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    /**
     * Calls are single-use, so the clone wraps a fresh copy of the delegate with the same tag,
     * executor and retry flag.
     */
    override fun clone(): Call<T> = RetryCall(tag, delegate.clone(), executor, retryEnabled)

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): okio.Timeout = delegate.timeout()

    /**
     * Synchronous execution goes straight to the delegate, with no retry and no executor.
     */
    @Throws(IOException::class)
    override fun execute(): Response<T> = delegate.execute()
}
