/*
 * Adapts LocationCommunicator callbacks to an EditionLocationListener. Fetch start hides progress,
 * a fetched location is passed through, a timeout triggers onRetry, an error string becomes a
 * message, stopping shows the listener's error, and the context comes from the listener.
 */
package com.application.zomato.app

import android.content.Context
import android.location.Location
import com.library.zomato.ordering.location.gps.LocationCommunicator
import com.zomato.library.editiontsp.misc.interfaces.EditionLocationListener

class EditionLocationCallbackForwarder(
    private val communicator: EditionLocationListener,
) : LocationCommunicator {
    override fun onFetchStarted() = communicator.hideProgress()

    override fun onLocationFetched(location: Location) {
        communicator.onLocationFetched(location)
    }

    override fun onLocationTimeout() = communicator.onRetry()

    override fun onLocationError(error: String?) {
        communicator.showMessage(error)
    }

    override fun onLocationStopped() {
        communicator.showError()
    }

    override fun getContext(): Context? = communicator.getContext()
}
