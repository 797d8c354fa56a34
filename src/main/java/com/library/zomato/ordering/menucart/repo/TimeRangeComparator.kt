/*
 * Orders time ranges by their time value alone.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.TimeRangeText

class TimeRangeComparator : Comparator<TimeRangeText> {
    override fun compare(p0: TimeRangeText, p1: TimeRangeText): Int {
        // compareValues places a null time before any non-null time.
        return compareValues(p0.time, p1.time)
    }
}
