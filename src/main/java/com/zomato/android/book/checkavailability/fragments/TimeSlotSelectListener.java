/*
 * Handles a time-slot pick in the Medio fragment. It stores the chosen time, tracks it, scrolls
 * the time list to the slot, notifies the parent fragment, scrolls the page back to the top and
 * refetches dining preferences for the new date and time.
 */
package com.zomato.android.book.checkavailability.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.utils.BookingAnalytics;
import com.zomato.android.book.utils.DateFormatUtils;
import com.zomato.zdatakit.interfaces.ValueConsumer;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.util.Date;

public final class TimeSlotSelectListener implements ValueConsumer {
    public final CheckAvailabilityFragment fragment;
    /**
     * Upper bound, exclusive, of the deal-slot positions searched when scrolling to the picked
     * time.
     */
    public final int index;
    public final PartySlot slot;
    public final LinearLayoutManager layoutManager;

    public TimeSlotSelectListener(MedioCheckAvailabilityFragment medioCheckAvailabilityFragment, int index, PartySlot partySlot, LinearLayoutManager linearLayoutManager) {
        this.fragment = medioCheckAvailabilityFragment;
        this.index = index;
        this.slot = partySlot;
        this.layoutManager = linearLayoutManager;
    }

    @Override // com.zomato.zdatakit.interfaces.ValueConsumer
    public final void accept(Object obj) {
        DealSlot dealSlot = (DealSlot) obj;
        // selectedTime and unusedText get the same raw time string; displayTime holds the text
        // meant for display.
        this.fragment.selectedTime = dealSlot.getTime();
        this.fragment.unusedText = this.fragment.selectedTime;
        this.fragment.displayTime = dealSlot.getDisplayTime();
        // The time must be in HH:mm:ss form; its parsed epoch milliseconds are sent as the
        // analytics value.
        Date parseDate = DateFormatUtils.parseDate("HH:mm:ss", this.fragment.selectedTime);
        BookingAnalytics.trackTableActionDetail(this.fragment.restaurantData, "timeSelection", String.valueOf(parseDate.getTime()), this.fragment.getAnalyticsPage());
        int i = 0;
        while (true) {
            // Only positions below index are searched. For example, with index 5 a match at
            // position 2 scrolls there, a match at 6 is not found, and with index 0 no scroll
            // happens at all.
            if (i >= this.index) {
                break;
            } else if (this.slot.getDealSlots().get(i).getTime().equals(this.fragment.selectedTime)) {
                if (this.fragment.toolbarCommunicator != null) {
                    // With a toolbar, the matched item is scrolled to the centred offset; -1 means
                    // its screen position is unknown, so no scroll happens.
                    int itemScreenX = CheckAvailabilityFragment.getItemScreenX(this.layoutManager, i);
                    if (itemScreenX != -1) {
                        this.fragment.timeRecyclerView.smoothScrollBy(itemScreenX - CheckAvailabilityFragment.getCenteredDateOffset(), 0);
                    }
                } else {
                    // Without a toolbar, the list only scrolls until the item is visible.
                    this.fragment.timeRecyclerView.smoothScrollToPosition(i);
                }
                break;
            } else {
                i++;
            }
        }
        ((CheckAvailabilityFragment.SlotSelectionListener) this.fragment.parentFragment).onTimeSlotSelected(dealSlot);
        // 33 is View.FOCUS_UP, so the outer scroll view jumps to its top.
        this.fragment.scrollView.fullScroll(33);
        // A new time needs new preferences; the repository cancels any request still pending for
        // the previous time. restaurantData must be set here.
        this.fragment.diningPrefs.fetchDiningPreferences(this.fragment.bookingDetails, this.fragment.selectedDateString, this.fragment.selectedTime, this.fragment.restaurantData.getId());
    }
}
