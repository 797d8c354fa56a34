package com.library.zomato.ordering.personaldetails;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zomato.commons.logging.CrashReporter;

/**
 * Only passes the error message to the crash reporter; the connection is not retried here.
 */
public final class GoogleConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        CrashReporter.logMessage(result.getErrorMessage());
    }
}
