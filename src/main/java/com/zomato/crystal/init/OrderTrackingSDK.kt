/*
 * Holds process-wide order-tracking state: the host-supplied callbacks, a shared Gson and the
 * Application. orderTrackingCallbacks must be assigned before orderTracking is read.
 */
package com.zomato.crystal.init

import android.app.Application
import com.application.zomato.ordertracking.OrderTrackingCallbacks
import com.google.gson.Gson
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.data.ResourceHelper.logSdkException

object OrderTrackingSDK {
    var orderTrackingCallbacks: OrderTrackingCallbacks? = null

    @JvmStatic
    val orderTracking: OrderTrackingCallbacks
        @Throws(InitializationException::class)
        get() {
            return try {
                // A null field makes !! throw, which the catch below logs and turns into
                // InitializationException.
                orderTrackingCallbacks!!
            } catch (ex: Exception) {
                ex.logSdkException()
                throw InitializationException("Initialize Order Tracking SDK in Application Class")
            }
        }

    val gson: Gson by lazy {
        ResourceHelper.logger?.gson ?: Gson()
    }

    lateinit var application: Application
}
