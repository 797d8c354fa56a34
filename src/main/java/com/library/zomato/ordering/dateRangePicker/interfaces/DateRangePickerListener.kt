/*
 * Listener for a picker's range selection, updates, clearing, and coded errors with title and
 * message.
 */
package com.library.zomato.ordering.dateRangePicker.interfaces

import java.util.Date

interface DateRangePickerListener {
    fun onRangeSelected(date1: Date?, date2: Date?)
    fun onError(errorCode: Int, title: String?, message: String?)
    fun onCleared()
    fun onRangeUpdated(date1: Date?, date2: Date?)
}
