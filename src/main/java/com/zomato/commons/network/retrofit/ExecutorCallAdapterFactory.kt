/*
 * Supplies Retrofit with an adapter for Call<T> return types that wraps each call in RetryCall,
 * which passes callbacks through an optional executor and may retry failed requests. get checks
 * the return type and picks the executor per method. The inner adapter then decides per call
 * whether retry is on. Retry needs a communicator in NetworkRegistry that reports retry as
 * enabled, and it needs NetworkAnnotation on the service method.
 */
package com.zomato.commons.network.retrofit

import com.zomato.commons.network.NetworkAnnotation
import com.zomato.commons.network.NetworkRegistry
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

internal class ExecutorCallAdapterFactory(private val tag: String, private val executor: Executor? = null) : CallAdapter.Factory() {
    private inner class RetryCallAdapter(private val responseType: Type, private val executor: Executor?) : CallAdapter<Any, Call<*>> {
        override fun responseType(): Type = responseType
        override fun adapt(call: Call<Any>): Call<*> {
            val hasConfigForRetry = NetworkRegistry.communicator?.isNetworkRetryEnabled() ?: false
            // Retrofit tags each request with an Invocation, so the annotation is read from the
            // interface method itself; a request without that tag counts as unannotated.
            val hasAnnotationForRetry = call.request().tag(Invocation::class.java)?.method()?.getAnnotation(NetworkAnnotation::class.java) != null
            val retryEnabled = hasConfigForRetry && hasAnnotationForRetry
            return RetryCall(tag, call, executor, retryEnabled)
        }
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory for return types that are
        // not Call.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        require(returnType is ParameterizedType) { "Call return type must be parameterized" + " as Call<Foo> or Call<? extends Foo>" }
        val responseType = getParameterUpperBound(0, returnType)
        // Methods marked SkipCallbackExecutor get no executor, so RetryCallback calls back on
        // whatever thread OkHttp uses.
        val executor = if (hasAnnotation(annotations, SkipCallbackExecutor::class.java)) null else this.executor
        return RetryCallAdapter(responseType, executor)
    }

    companion object {
        fun hasAnnotation(annotations: Array<out Annotation>, with: Class<*>): Boolean {
            for (annotation: Annotation in annotations) {
                if (with.isInstance(annotation)) return true
            }
            return false
        }
    }
}
