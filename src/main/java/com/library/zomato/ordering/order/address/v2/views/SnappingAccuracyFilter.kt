/*
 * Accepts a location only when the config's accuracy limit and the location's accuracy are both
 * positive and the radius is at or below the limit. For example, a limit of 20 accepts 15 m and
 * rejects 25 m.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.location.Location
import com.library.zomato.ordering.location.gps.LocationValidator
import com.library.zomato.ordering.location.model.ZomatoLocation

class SnappingAccuracyFilter(private val config: ZomatoLocation.SnappingConfig) : LocationValidator {
    override fun isValid(location: Location?): Boolean {
        config.accuracy?.takeIf {
            it > 0 && location?.accuracy != null && location.accuracy > 0f
        }?.let {
            return location!!.accuracy <= it
        }
        // A null, zero or negative limit, or a null location, rejects every fix.
        return false
    }
}
