package com.library.zomato.ordering.dateRangePicker

import java.util.Date

/**
 * What the date range picker view reports as days are tapped.
 */
class DateRangePickerSelectionListener(
    val onRangeSelected: (Date?, Date?) -> Unit,
    val onRangeUpdated: (Date?, Date?) -> Unit,
    val onRangeCleared: () -> Unit,
    val onError: (Int, String?, String?) -> Unit
)
