/*
 * Forwards the error message of a failed Google API client connection to the crash reporter's log.
 */
package com.application.zomato.login.v2

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.zomato.commons.logging.CrashReporter

class PlayServicesConnectionListener : GoogleApiClient.OnConnectionFailedListener {
    override fun onConnectionFailed(result: ConnectionResult) {
        val errorCode = result.errorMessage
        CrashReporter.logMessage(errorCode)
    }
}
