/*
 * Sends a preferences save request through the preferences API service and reports the outcome to
 * a weakly held callback. savePreferences runs two children in one coroutine scope. The first is a
 * timer that, after delaySeconds, sets finished, calls onSaved and clears the reference. The
 * second is makeCall, whose first-attempt results reach onRetryWait or onFailed only while
 * finished is still false. makeCall retries itself with exponential backoff after a non-success
 * status or an exception, and on success it may add "veg" to the stored selected filters.
 */
package com.library.zomato.ordering.preferences.domain

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.pow

class UserPreferenceSaveHelper(val callbackRef: WeakReference<SaveCallback>)  {

    interface SaveCallback {
        fun onSaved()
        suspend fun onRetryWait()
        fun onFailed()
    }

    private val maxRetries = 6
    private val delaySeconds: Long = 2
    private val apiService = ZomatoNetworkHelper.createService(PreferencesApiService::class.java)

    /**
     * Shared between the timer and the result callbacks; once it is true, call results no longer
     * reach the callback.
     */
    internal val finished = AtomicBoolean(false)

    suspend fun savePreferences(apiCallActionData: ApiCallActionData, hashMap: HashMap<String, Any>?) {
        // coroutineScope returns only after both the timer and the whole retry chain have
        // finished.
        coroutineScope {
            val fullUrl = "${ZomatoNetworkHelper.getApiKey()}${apiCallActionData.url}"
            // After a fixed wait, stop forwarding call results and notify the callback once
            launch {
                delay(TimeUnit.SECONDS.toMillis(delaySeconds))
                finished.set(true)
                callbackRef.get()?.onSaved()
                callbackRef.clear()
            }
            makeCall(apiCallActionData, fullUrl, hashMap, 1, onSuccess = {
                if( !finished.get() ) {
                    callbackRef.get()?.onRetryWait()
                }
            }, onFailure = {
                if( !finished.get() ) {
                    callbackRef.get()?.onFailed()
                }
            })
        }
    }

    suspend fun makeCall(apiCallActionData: ApiCallActionData, url: String, hashMap: HashMap<String, Any>?, attempt: Int, onSuccess: suspend () -> Unit = {},  onFailure: suspend () -> Unit = {}) {
        // With failureRetryCount null the limit is 6, so attempts 1 through 6 run; a count of 0
        // returns before any request is made.
        if(attempt > (apiCallActionData.failureRetryCount ?: maxRetries) ) {
            return
        }
        // Exponential backoff before every attempt after the first
        if(attempt>1) {
            // Attempt 2 waits 2 s, attempt 3 waits 4 s and attempt 6 waits 32 s.
            delay(TimeUnit.SECONDS.toMillis(2.0.pow((attempt-1).toDouble()).toLong()))
        }
        var shouldRetry = false
        try {
            val response = apiService.savePreferences(url,hashMap)
            if(response.status=="success") {
                onSuccess()
                if(response.autoApplyVegFilter==true) {
                    val filters = OrderPrefsHelper.getSelectedFilters()
                    filters.add("veg")
                    OrderPrefsHelper.setSelectedFilters(filters)
                }
            } else {
                onFailure()
                shouldRetry = true
            }
        } catch (e: Exception) {
            onFailure()
            shouldRetry = true
            CrashReporter.logException(e)
        } finally {
            if (shouldRetry) {
                // Retries pass no callbacks, so only the first attempt reports to the callback.
                makeCall(apiCallActionData, url, hashMap, attempt+1)
            }
        }
    }

}
