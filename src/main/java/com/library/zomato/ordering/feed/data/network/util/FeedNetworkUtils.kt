package com.library.zomato.ordering.feed.data.network.util

import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import java.util.concurrent.CancellationException
import retrofit2.Response

// Wraps the call's body in a Resource; failures other than cancellation are reported and become an error.
suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Resource<T> {
    return try {
        val response = apiCall()
        if (response.raw().isSuccessful) {
            // A successful status with a null body, such as an empty 204, still becomes an error.
            response.body()?.let {
                Resource.success(it)
            } ?: Resource.error()
        } else {
            Resource.error()
        }
    } catch (e: Exception) {
        // Cancellation is kept out of crash reports but still returns an error.
        if (e !is CancellationException) {
            CrashReporter.logException(e)
        }
        Resource.error()
    }
}
