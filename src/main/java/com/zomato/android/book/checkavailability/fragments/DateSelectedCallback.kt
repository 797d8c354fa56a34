/*
 * Reacts to a date picked in the booking date list. It turns the picked value into a Date, clears
 * the chosen time, logs the pick, tells the parent fragment, scrolls the page to the top and then
 * moves the date list. The cell to scroll to is found by matching the pick's yyyy-MM-dd form
 * against the shared BookingData.dateSlots.
 */
package com.zomato.android.book.checkavailability.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.android.book.models.CreationStamp
import com.zomato.android.book.utils.BookingAnalytics
import com.zomato.android.book.utils.DateFormatUtils
import com.zomato.zdatakit.interfaces.ValueConsumer
import java.util.Date

/**
 * The date list's pick listener: tells the slot selection listener about the picked date and
 * scrolls the date list so the picked date is in view (centred when a toolbar communicator is
 * attached).
 */
class DateSelectedCallback(
    private val fragment: CheckAvailabilityFragment,
    private val layoutManager: LinearLayoutManager
) : ValueConsumer {
    override fun accept(value: Any?) {
        if (value != null) {
            // A CreationStamp gives its createdAt, and any other non-null type falls back to the
            // current time. A null value does nothing at all.
            val date: Date? = when (value) {
                is CreationStamp -> {
                    value.createdAt
                }
                is Date -> {
                    value
                }
                else -> {
                    Date()
                }
            }
            // The chosen time is cleared because it belonged to the previous date.
            fragment.selectedTime = ""
            BookingAnalytics.trackTableActionDetail(
                fragment.restaurantData,
                "dateSelection",
                DateFormatUtils.formatDate("yyyyMMdd", date),
                fragment.analyticsPage
            )
            (fragment.parentFragment as CheckAvailabilityFragment.SlotSelectionListener?)!!.onDateSelected(date)
            fragment.scrollView.fullScroll(View.FOCUS_UP)
            val bookingData = fragment.bookingData
            for (i in bookingData.dateSlots.indices) {
                // Dates are compared as yyyy-MM-dd text, so any time on the same day matches. Only
                // the first match scrolls, and no match leaves the list where it is.
                if (bookingData.dateSlots[i].date == DateFormatUtils.formatDate(
                        "yyyy-MM-dd",
                        date
                    )
                ) {
                    if (fragment.toolbarCommunicator != null) {
                        val screenX = CheckAvailabilityFragment.getItemScreenX(layoutManager, i)
                        if (screenX != -1) {
                            // Subtracting the offset places the cell at that offset rather than at
                            // the left edge. For example, screenX 500 with an offset of 200
                            // scrolls by 300 px, while a screenX of -1 skips the scroll.
                            fragment.dateRecyclerView.smoothScrollBy(screenX - CheckAvailabilityFragment.centeredDateOffset, 0)
                        }
                    } else {
                        fragment.dateRecyclerView.smoothScrollToPosition(i)
                    }
                    break
                }
            }
        }
    }
}
