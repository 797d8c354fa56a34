/*
 * Reports a failed Google API client connection by sending only the result's error message to the
 * crash reporter, with no retry or user feedback.
 */
package com.application.zomato.login.v2

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.zomato.commons.logging.CrashReporter

class GoogleConnectionFailedListener : GoogleApiClient.OnConnectionFailedListener {
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
       CrashReporter.logMessage(connectionResult.errorMessage)
    }
}
