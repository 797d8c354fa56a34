package com.zomato.android.book.checkavailability.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.commons.network.Resource;

/**
 * Handles the TIME availability check that Dimmi sends once the progress sheet completes: a
 * confirmed slot keeps the booking conditions and note of the response and opens the booking
 * details step.
 */
public final class ConfigObserver implements Observer {
    public final DimmiCheckAvailabilityFragment fragment;

    public ConfigObserver(DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment) {
        this.fragment = dimmiCheckAvailabilityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource == null) {
            this.fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.TIME);
            return;
        }
        CheckAvailabilityResponse response = (CheckAvailabilityResponse) resource.data;
        switch (resource.status) {
            case LOADING:
                this.fragment.setLoaderVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                this.fragment.setLoaderVisibility(View.GONE);
                if (response == null) {
                    break;
                }
                this.fragment.setConditions(response.getConditions());
                this.fragment.setDimmiNote(response.getNote());
                this.fragment.proceedToAddDetails(true);
                break;
            case ERROR: {
                this.fragment.setLoaderVisibility(View.GONE);
                // The server's message is shown when it gives one; otherwise the retry view.
                String message = response != null ? response.getMessage() : null;
                if (!TextUtils.isEmpty(message) && this.fragment.getContext() != null) {
                    Toast.makeText(this.fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                } else {
                    this.fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.TIME);
                }
                break;
            }
            default:
                break;
        }
    }
}
