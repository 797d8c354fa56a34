/*
 * Updates the Dimmi fragment from each state of the party-slot request. LOADING hides the time
 * section and disables the next step. ERROR shows the time-empty text. SUCCESS shows the time
 * slots of the first party slot whose size equals the selected party, or shows the guest-empty
 * text when no party slots come back. A null resource offers a retry for the party call.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.application.zomato.R;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.network.Resource;

import java.util.Iterator;

public final class PartySlotsObserver implements Observer {
    public final DimmiCheckAvailabilityFragment fragment;

    public PartySlotsObserver(DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment) {
        this.fragment = dimmiCheckAvailabilityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource == null) {
            this.fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.PARTY);
            return;
        }
        switch (resource.status) {
            case LOADING: {
                this.fragment.setLoaderVisibility(View.VISIBLE);
                // The white, semi-transparent loader background applies only to a fresh booking
                // that did not come from a table-finder change.
                if (!this.fragment.isModify && !this.fragment.fromTableFinderChange) {
                    this.fragment.loaderLayout.setBackgroundColor(this.fragment.getResources().getColor(R.color.color_white_with_alpha));
                }
                this.fragment.setNoContentShown(false);
                this.fragment.timeHeaderText.setVisibility(View.GONE);
                this.fragment.timeRecyclerView.setVisibility(View.GONE);
                // Next stays disabled until a time slot is chosen again.
                this.fragment.setNextEnabled(false);
                break;
            }
            case ERROR: {
                DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment = this.fragment;
                // After a table-finder change the loader is left as it is rather than hidden here.
                if (!dimmiCheckAvailabilityFragment.fromTableFinderChange) {
                    dimmiCheckAvailabilityFragment.setLoaderVisibility(View.GONE);
                }
                this.fragment.timeHeaderText.setVisibility(View.VISIBLE);
                this.fragment.timeRecyclerView.setVisibility(View.GONE);
                this.fragment.showTimeEmpty(true);
                DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment2 = this.fragment;
                dimmiCheckAvailabilityFragment2.setNoContentShown(true);
                // With table-finder data present, the list scrolls to the chosen time even after
                // an error.
                if (dimmiCheckAvailabilityFragment2.tableFinderData != null) {
                    dimmiCheckAvailabilityFragment2.scrollToSelectedTime();
                }
                break;
            }
            case SUCCESS: {
                DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment3 = this.fragment;
                if (!dimmiCheckAvailabilityFragment3.fromTableFinderChange) {
                    dimmiCheckAvailabilityFragment3.setLoaderVisibility(View.GONE);
                }
                CheckAvailabilityResponse checkAvailabilityResponse = (CheckAvailabilityResponse) resource.data;
                if (checkAvailabilityResponse == null) {
                    // A success with no data only hides the loader; partySlots and the time
                    // section stay unchanged.
                    break;
                }
                // The earlier partySlots are replaced by this response's list, which may be null
                // or empty.
                this.fragment.partySlots = checkAvailabilityResponse.getPartyslots();
                if (this.fragment.partySlots != null && !this.fragment.partySlots.isEmpty()) {
                    Iterator<PartySlot> iterator = this.fragment.partySlots.iterator();
                    boolean matched = false;
                    while (iterator.hasNext()) {
                        PartySlot partySlot = iterator.next();
                        // Only the first slot whose size equals selectedParty is shown. If none
                        // match, the time empty text is shown, and noContentShown is still set.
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
                    }
                    DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment4 = this.fragment;
                    dimmiCheckAvailabilityFragment4.setNoContentShown(true);
                    if (dimmiCheckAvailabilityFragment4.tableFinderData != null) {
                        dimmiCheckAvailabilityFragment4.scrollToSelectedTime();
                    }
                    break;
                }
                // With no party slots, the guest section shows its empty text, and noContentShown
                // and the table-finder scroll are both skipped.
                this.fragment.guestRecyclerView.setVisibility(View.GONE);
                this.fragment.guestEmptyText.setVisibility(View.VISIBLE);
                this.fragment.guestHeaderText.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
