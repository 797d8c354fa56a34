package com.library.zomato.ordering.location.gps

import android.location.Location

/**
 * Interface used to validate whether a given location is  acceptable
 */
interface LocationValidator {

    /**
     * True means the location is reported at once and no further samples are collected.
     */
    fun isValid(location: Location?): Boolean

}
