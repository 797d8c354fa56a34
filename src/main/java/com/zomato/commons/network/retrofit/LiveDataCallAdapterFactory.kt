/*
 * Supplies Retrofit with an adapter for LiveData<PagedResponse<X>> return types and hands
 * LiveDataCallAdapter the tag, the inner type X and a retry flag. Other raw types return null so
 * Retrofit moves on. LiveData of anything but a parameterized PagedResponse throws
 * IllegalArgumentException.
 */
package com.zomato.commons.network.retrofit

import androidx.lifecycle.LiveData
import com.zomato.commons.network.NetworkAnnotation
import com.zomato.commons.network.NetworkRegistry
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class LiveDataCallAdapterFactory(private val tag: String) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val isApiCallAnnotationType = getRawType(observableType) == PagedResponse::class.java
        if (!isApiCallAnnotationType) throw IllegalArgumentException("type must be a resource")
        if (observableType !is ParameterizedType) throw IllegalArgumentException("resource must be parameterized")
        val applicationResponse = getParameterUpperBound(0, observableType)
        // Here the annotation is looked up in the method annotations Retrofit passes in, not
        // through the request tag. Retry is on only if the annotation is present and the registry
        // enables retry.
        val hasNetworkAnnotation = ExecutorCallAdapterFactory.hasAnnotation(annotations, NetworkAnnotation::class.java)
        val isRetryEnabled = NetworkRegistry.communicator?.isNetworkRetryEnabled() ?: false
        return LiveDataCallAdapter<Any>(tag, applicationResponse, hasNetworkAnnotation && isRetryEnabled)
    }
}
