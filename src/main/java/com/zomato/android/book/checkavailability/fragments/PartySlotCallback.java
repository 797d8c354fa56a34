package com.zomato.android.book.checkavailability.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.zomato.R;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.utils.BookingAnalytics;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.zdatakit.interfaces.ValueConsumer;

/**
 * Handles a chosen party size: it saves and logs the selection, scrolls the guest row to it and
 * tells the parent fragment.
 */
public final class PartySlotCallback implements ValueConsumer {
    public final CheckAvailabilityFragment fragment;
    public final LinearLayoutManager layoutManager;

    public PartySlotCallback(MedioCheckAvailabilityFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void accept(Object obj) {
        PartySlot slot = (PartySlot) obj;
        fragment.selectedParty = slot.getSize();
        BookingAnalytics.trackTableActionDetail(fragment.restaurantData, "guestsSelection",
                String.valueOf(fragment.selectedParty), fragment.getAnalyticsPage());
        // With a toolbar communicator the row is scrolled so the chosen size sits centred;
        // otherwise it is scrolled into view.
        for (int i = 0; i < fragment.partySlots.size(); i++) {
            if (fragment.partySlots.get(i).getSize() == fragment.selectedParty) {
                if (fragment.toolbarCommunicator != null) {
                    int screenX = CheckAvailabilityFragment.getItemScreenX(layoutManager, i);
                    if (screenX != -1) {
                        fragment.guestRecyclerView.smoothScrollBy(screenX - CheckAvailabilityFragment.getCenteredOffset(
                                ResourceHelper.getDimensionPixelOffset(R.dimen.guest_scroller_width)), 0);
                    }
                } else {
                    fragment.guestRecyclerView.smoothScrollToPosition(i);
                }
                break;
            }
        }
        ((CheckAvailabilityFragment.SlotSelectionListener) fragment.parentFragment).onPartySelected(slot);
        fragment.scrollView.fullScroll(View.FOCUS_UP);
    }
}
