package com.library.zomato.ordering.location.gps

import android.location.Location

/**
 * Interface used to select the best location from the available locations. This is used to
 * make decision on select the best from given location list on basis of our custom
 * desired criteria.
 */
interface LocationSelector {

    /**
     * Return null to let the next selector try; the list holds only non-null samples added by the
     * fetcher.
     */
    fun select(locations: ArrayList<Location?>): Location?
}
