/*
 * Feeds the SESSION availability request into the time section. While loading, it hides the time
 * header and list and disables Next. An error or a null update offers a retry. On success it
 * stores the response's party slots on the fragment and passes the slot that matches selectedParty
 * to showTimeSlots. With no slots or no match, the header is shown over the empty view.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.network.Resource;

import java.util.ArrayList;

/**
 * Drives the time-slot section from the session availability request (sent after a party size or
 * a session is chosen): the times of the selected party size are shown.
 */
public final class SessionObserver implements Observer {
    public final CheckAvailabilityFragment fragment;

    public SessionObserver(CheckAvailabilityFragment checkAvailabilityFragment) {
        this.fragment = checkAvailabilityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        // Unlike ERROR, a null update leaves the loader as it is.
        if (resource == null) {
            this.fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.SESSION);
            return;
        }
        switch (resource.status) {
            case LOADING:
                this.fragment.setLoaderVisibility(View.VISIBLE);
                this.fragment.timeHeaderText.setVisibility(View.GONE);
                this.fragment.timeRecyclerView.setVisibility(View.GONE);
                this.fragment.showTimeEmpty(false);
                // The old times are hidden and Next stays disabled until the new response arrives.
                this.fragment.setNextEnabled(false);
                break;
            case ERROR:
                this.fragment.setLoaderVisibility(View.GONE);
                this.fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.SESSION);
                break;
            case SUCCESS: {
                this.fragment.setLoaderVisibility(View.GONE);
                CheckAvailabilityResponse response = (CheckAvailabilityResponse) resource.data;
                // A null body only hides the loader, and the previous partySlots and time views
                // stay as they were.
                if (response == null) {
                    break;
                }
                this.fragment.partySlots = response.getPartyslots();
                ArrayList<PartySlot> slots = this.fragment.partySlots;
                if (slots == null || slots.isEmpty()) {
                    this.fragment.timeHeaderText.setVisibility(View.VISIBLE);
                    this.fragment.timeRecyclerView.setVisibility(View.GONE);
                    this.fragment.showTimeEmpty(true);
                    break;
                }
                boolean matched = false;
                for (PartySlot partySlot : slots) {
                    // Entries that are null or have a null size are skipped, and the first equal
                    // size wins. For example, sizes 2, 4, 4 with selectedParty 4 pick the second
                    // entry.
                    if (partySlot != null && partySlot.getSize() != null && partySlot.getSize().equals(this.fragment.selectedParty)) {
                        this.fragment.showTimeSlots(partySlot);
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    this.fragment.timeHeaderText.setVisibility(View.VISIBLE);
                    this.fragment.timeRecyclerView.setVisibility(View.GONE);
                    this.fragment.showTimeEmpty(true);
                    break;
                }
                // Only the matched path marks content as shown, because both empty paths break
                // before this line.
                this.fragment.setNoContentShown(true);
                break;
            }
            default:
                break;
        }
    }
}
