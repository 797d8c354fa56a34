/*
 * Orders locations newest first by comparing the second timestamp against the first.
 */
package com.application.zomato.location.gps.validators

import android.location.Location

class TimeComparator : Comparator<Location> {
    override fun compare(first: Location, second: Location): Int {
        return compareValues(second.time, first.time)
    }
}
