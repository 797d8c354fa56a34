package com.application.zomato.tabbed.home

import android.location.Location
import com.library.zomato.ordering.location.gps.LocationValidator
import com.library.zomato.ordering.location.model.ZomatoLocation.SnappingConfig

/**
 * This class will be responsible for checking whether provided location is accurate or not.
 *
 * @param snappingConfig the config containing accuracy of location we are collecting
 * @property isValid checks whether location accuracy value is <= target accuracy value in the config
 */

class AccuracyLocationFilter(val snappingConfig: SnappingConfig) : LocationValidator {

    /**
     * A null location, null or non-positive config accuracy, or non-positive location accuracy all
     * return false.
     */
    override fun isValid(location: Location?): Boolean {
        var isValid: Boolean = false
        (snappingConfig.accuracy)?.let {
            if (it > 0 && (location?.accuracy!= null && location.accuracy > 0)) {
                // The threshold goes through toInt(), so any fractional part is dropped before the
                // comparison.
                isValid = location.accuracy <= it.toInt()
            }
        }
        return isValid
    }
}
