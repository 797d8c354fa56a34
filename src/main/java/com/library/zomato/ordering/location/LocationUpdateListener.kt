/*
 * Raw Android Location updates, with an error message when none can be given.
 */
package com.library.zomato.ordering.location

import android.location.Location

interface LocationUpdateListener {
    fun onLocationChanged(location: Location)
    fun onLocationError(message: String?)
}
