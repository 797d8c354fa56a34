/*
 * Limits a Material date picker to dates between startMillis and endMillis, both inclusive, and
 * parcels them as two longs.
 */
package com.zomato.chatsdk.utils.helpers

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class DateRangeValidator(private val startMillis: Long, private val endMillis: Long) : CalendarConstraints.DateValidator {
    /**
     * Reads the two values in the order writeToParcel writes them: start first, then end.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )
    override fun isValid(date: Long): Boolean {
        // With start 100 and end 200, both 100 and 200 pass and 201 fails. If start is greater
        // than end, no date passes.
        return startMillis <= date && endMillis >= date
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startMillis)
        parcel.writeLong(endMillis)
    }

    companion object CREATOR : Parcelable.Creator<DateRangeValidator> {
        override fun createFromParcel(parcel: Parcel): DateRangeValidator {
            return DateRangeValidator(parcel)
        }

        override fun newArray(size: Int): Array<DateRangeValidator?> {
            return arrayOfNulls(size)
        }
    }
}
