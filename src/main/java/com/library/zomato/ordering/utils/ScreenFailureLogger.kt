/*
 * Logs a NO_CONTENT_VIEW_ERROR_SHOWN event to JumboLogger. The event names the failed screen type
 * and carries the caller's two extra strings, a module info string, an error class name and
 * connectivity state. Cancellations are dropped before anything is logged. For tabbed home
 * failures, the module info is replaced by the device's default SSL cipher suites and protocols.
 */
package com.library.zomato.ordering.utils

import android.os.Build
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.AppContextHolder
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLContext

object ScreenFailureLogger {

    fun logScreenFailure(
        screenFailureType: SCREEN_FAILURE_TYPE,
        extraInfo: String = "",
        extraInfo2: String = "",
        extraInfo3: String = "",
        cancellationThrowable: Exception? = null,
        throwable: Throwable? = null
    ) {
        // Kotlin's coroutine CancellationException is this same class, so cancelled coroutines log
        // nothing.
        if (cancellationThrowable is CancellationException) return
        var moduleInfo = extraInfo3

        // Log the default SSL cipher suites and protocols
        if (screenFailureType == SCREEN_FAILURE_TYPE.TABBED_HOME_SCREEN_FAILURE) {
            try {
                val defaultSSLParams = SSLContext.getDefault().defaultSSLParameters
                val supportedCipherSuites = defaultSSLParams.cipherSuites?.joinToString(", ") ?: ""
                val enabledProtocols = defaultSSLParams.protocols?.joinToString(", ") ?: ""
                // The format is suites--protocols, with --applicationProtocols appended on Android
                // Q and later; an exception keeps extraInfo3 or whatever part was already built.
                moduleInfo = "$supportedCipherSuites--$enabledProtocols"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val applicationProtocols =
                        defaultSSLParams.applicationProtocols?.joinToString(", ") ?: ""
                    moduleInfo += "--$applicationProtocols"
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }

        val cusomEventMetric = CustomEventMetric.TrackingEvent().apply {
            action = "NO_CONTENT_VIEW_ERROR_SHOWN"
            label = screenFailureType.name
            metaData = extraInfo
            labelDetail = extraInfo2
            newLabel = moduleInfo
            // Uses the cancellation exception's class name, else the class name of throwable's
            // cause rather than of throwable itself, else "UNKNOWN".
            extra2 = cancellationThrowable?.javaClass?.simpleName ?: throwable?.cause?.javaClass?.simpleName ?: "UNKNOWN"
            // For example, "true,false" means the network is connected and the app context is not
            // initialised.
            extra = NetworkUtils.isNetworkConnected().toString() + "," + AppContextHolder.initialized.toString()
        }

        JumboLogger.logEvent(cusomEventMetric.build())
    }
}
