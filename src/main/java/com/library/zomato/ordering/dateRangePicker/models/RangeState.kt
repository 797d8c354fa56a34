package com.library.zomato.ordering.dateRangePicker.models

/**
 * Where a day cell stands in the picked range.
 */
enum class RangeState {
    NONE,
    FIRST,
    MIDDLE,
    LAST
}
