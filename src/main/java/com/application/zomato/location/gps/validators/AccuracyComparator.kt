/*
 * Orders locations by ascending accuracy radius, so the most precise fix sorts first.
 */
package com.application.zomato.location.gps.validators

import android.location.Location

class AccuracyComparator : Comparator<Location> {
    override fun compare(first: Location, second: Location): Int {
        return compareValues(first.accuracy, second.accuracy)
    }
}
