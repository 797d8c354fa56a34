/*
 * Callback reporting a chosen start and end date, or cancellation.
 */
package com.library.zomato.ordering.dateRangePicker.interfaces

import java.util.Date

interface DateRangeCallback {

    fun onDatesChosen(startDate: Date?, endDate: Date?)

    fun onCancelled();


}
