/*
 * A date range whose start defaults to creation time and whose end is optional.
 */
package com.library.zomato.ordering.dateRangePicker.models

import java.util.Date

open class DateRange(val startDate : Date = Date(),val endDate : Date? = null)
