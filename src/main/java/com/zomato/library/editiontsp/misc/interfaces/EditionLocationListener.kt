/*
 * Defines callbacks that report the fetched location, errors, messages, progress hiding and retry
 * for a location request.
 */
package com.zomato.library.editiontsp.misc.interfaces

import android.content.Context
import android.location.Location

interface EditionLocationListener {
    fun showError()

    fun hideProgress()

    fun onLocationFetched(
        location: Location?,
    )

    fun showMessage(
        message: String?,
    )

    fun onRetry()

    fun getContext(): Context?
}
