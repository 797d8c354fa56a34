/*
 * Contract for starting and stopping location updates and receiving each new fix.
 */
package com.calvizo.calvizoCommonsKit.common.models

import android.location.Location

interface LocationUpdateListener {
  fun startLocationUpdates()
  fun stopLocationUpdates()
  fun onLocationChanged(location: Location)
}
