/*
 * Orders dates newest first, so sorting puts the latest date first.
 */
package com.zomato.commons.network.cronet

import java.util.Date

internal object LatestDateComparator : Comparator<Date> {
    override fun compare(a: Date, b: Date) = b.compareTo(a)
}
