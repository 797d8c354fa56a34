/*
 * Updates the ZBook check-availability fragment from each state of the date-slot request. LOADING
 * clears earlier selections and shows the loader. SUCCESS shows the scroll view and either the
 * date list or its empty text. ERROR offers a retry unless the server reported missing parameters.
 * A null resource is treated like a failure and offers a retry for the date-slot call.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.commons.network.Resource;

public final class DateSlotsObserver implements Observer {
    public final ZBookCheckAvailabilityFragment fragment;

    public DateSlotsObserver(ZBookCheckAvailabilityFragment zBookCheckAvailabilityFragment) {
        this.fragment = zBookCheckAvailabilityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ZBookCheckAvailabilityFragment zBookCheckAvailabilityFragment;
        Resource resource = (Resource) obj;
        if (resource == null) {
            this.fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS);
            return;
        }
        CheckAvailabilityResponse checkAvailabilityResponse = (CheckAvailabilityResponse) resource.data;
        switch (resource.status) {
            case LOADING:
                // Selections are reset before the new slots arrive, so none refers to a date from
                // an earlier response.
                this.fragment.resetSelections();
                this.fragment.setLoaderVisibility(View.VISIBLE);
                return;
            case SUCCESS:
                this.fragment.setLoaderVisibility(View.GONE);
                if (checkAvailabilityResponse == null) {
                    // A successful response with no data only hides the loader; the scroll view
                    // and noContentShown are left as they were.
                    return;
                }
                zBookCheckAvailabilityFragment = this.fragment;
                zBookCheckAvailabilityFragment.scrollView.setVisibility(View.VISIBLE);
                if (checkAvailabilityResponse.getDateSlots() == null || checkAvailabilityResponse.getDateSlots().isEmpty()) {
                    // With no date slots, only the empty text is shown, and noContentShown is not
                    // set on this path.
                    zBookCheckAvailabilityFragment.dateEmptyText.setVisibility(View.VISIBLE);
                    zBookCheckAvailabilityFragment.dateRecyclerView.setVisibility(View.GONE);
                } else {
                    zBookCheckAvailabilityFragment.dateEmptyText.setVisibility(View.GONE);
                    zBookCheckAvailabilityFragment.dateRecyclerView.setVisibility(View.VISIBLE);
                    // Date slots and deals are stored on bookingData first, and then showDateSlots
                    // is called.
                    zBookCheckAvailabilityFragment.bookingData.dateSlots = checkAvailabilityResponse.getDateSlots();
                    zBookCheckAvailabilityFragment.bookingData.deals = checkAvailabilityResponse.getDeals();
                    zBookCheckAvailabilityFragment.showDateSlots();
                    // The progress view is shown for both modify and reserve-again, but only a
                    // modification restores the earlier booking's selection.
                    if ((zBookCheckAvailabilityFragment.isModify || zBookCheckAvailabilityFragment.isReserveAgain) && zBookCheckAvailabilityFragment.activityCommunicator != null) {
                        zBookCheckAvailabilityFragment.activityCommunicator.showProgress();
                    }
                    if (zBookCheckAvailabilityFragment.isModify) {
                        zBookCheckAvailabilityFragment.restoreBookingSelection();
                    }
                    zBookCheckAvailabilityFragment.setNoContentShown(true);
                }
                return;
            case ERROR:
                this.fragment.setLoaderVisibility(View.GONE);
                ZBookCheckAvailabilityFragment zBookCheckAvailabilityFragment2 = this.fragment;
                // The comparison ignores case, so "MISSING_PARAMS" also suppresses the retry; a
                // null response always shows it.
                if (checkAvailabilityResponse == null || !"missing_params".equalsIgnoreCase(checkAvailabilityResponse.getStatus())) {
                    zBookCheckAvailabilityFragment2.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS);
                }
                // noContentShown is set on every error, whether or not a retry was offered.
                zBookCheckAvailabilityFragment2.setNoContentShown(true);
                return;
            default:
                return;
        }
    }
}
