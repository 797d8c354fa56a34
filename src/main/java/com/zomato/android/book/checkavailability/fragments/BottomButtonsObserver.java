/*
 * Turns each Resource update of the fragment's slot check into calls on its Next button, loader
 * and retry view. It keeps no state beyond the fragment it was built with.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.commons.network.Resource;

/**
 * Follows the TIMESLOTS check that Dimmi sends when a time is tapped: Next stays disabled while
 * it runs and is enabled only when the slot is confirmed.
 */
public final class BottomButtonsObserver implements Observer {
    public final DimmiCheckAvailabilityFragment fragment;

    public BottomButtonsObserver(DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment) {
        this.fragment = dimmiCheckAvailabilityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        // A null update is handled like an error, except that the loader visibility is left as it
        // was.
        if (resource == null) {
            this.fragment.setNextEnabled(false);
            this.fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.TIMESLOTS);
            return;
        }
        switch (resource.status) {
            case LOADING:
                this.fragment.setNextEnabled(false);
                this.fragment.setLoaderVisibility(View.VISIBLE);
                break;
            case SUCCESS: {
                this.fragment.setLoaderVisibility(View.GONE);
                CheckAvailabilityResponse response = (CheckAvailabilityResponse) resource.data;
                // Next is enabled only when the body is present and reports success. A successful
                // request with a null body, or with isSuccess false, keeps Next disabled.
                this.fragment.setNextEnabled(response != null && response.isSuccess());
                break;
            }
            case ERROR:
                this.fragment.setLoaderVisibility(View.GONE);
                this.fragment.setNextEnabled(false);
                this.fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.TIMESLOTS);
                break;
            default:
                break;
        }
    }
}
