/*
 * Judges each fetched sample against the config's accuracy threshold, recording every candidate in
 * the delegate's list.
 */
package com.library.zomato.ordering.location.observers

import android.location.Location
import com.library.zomato.ordering.location.gps.LocationValidator
import com.library.zomato.ordering.location.model.ZomatoLocation

class SnappingFilter(
    private val delegate: LocationSnappingDelegate,
    private val config: ZomatoLocation.SnappingConfig
) : LocationValidator {

    // Collects every location and accepts it once it is within the configured accuracy
    override fun isValid(location: Location?): Boolean {
        delegate.locations.add(location)
        // Both the threshold and the sample accuracy must be positive; with a threshold of 20,
        // 15.5 passes, 20.4 fails, and zero or missing accuracy fails.
        return config.accuracy?.takeIf {
            it.toInt() > 0 && location?.accuracy != null && location.accuracy > 0
        }?.takeIf {
            location!!.accuracy <= it.toInt()
        } != null
    }
}
