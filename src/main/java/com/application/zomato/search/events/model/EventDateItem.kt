/*
 * Copies a DateRange's start and end into a list item with view type 1025 and the fixed id
 * DATE_ITEM. Its top spacing is 0, and the other three sides share one value.
 */
package com.application.zomato.search.events.model

import com.library.zomato.ordering.dateRangePicker.models.DateRange
import com.zomato.ui.android.mvvm.recyclerview.DataIdentifiable
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.SpacingProvider
import java.text.SimpleDateFormat

class EventDateItem(dateSelection: DateRange) : DateRange(dateSelection.startDate, dateSelection.endDate),
    DataIdentifiable, SpacingProvider {
    override val dataId: String
        get() = DATE_ID

    override fun getType(): Int {
        return 1025
    }

    override fun getBottomSpacing(): Int {
        return -2147483647
    }

    override fun getLeftSpacing(): Int {
        return -2147483647
    }

    override fun getRightSpacing(): Int {
        return -2147483647
    }

    override fun getTopSpacing(): Int {
        return  0
    }

    companion object {
        /**
         * The pattern gives the full day name, a spaced comma, a two-digit day and a short month.
         * In an English locale, Monday the 5th of March renders as "Monday , 05 Mar".
         */
        @JvmField
        val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("EEEE , dd MMM")
        @JvmField
        val DATE_ID: String = "DATE_ITEM"
    }
}
