package com.zomato.android.book.checkavailability.fragments;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.network.Resource;

/**
 * Drives the guest section of the booking screen from each Resource update of the availability
 * request for the picked date. A fresh response is saved under "date_" + the date, the key that
 * onDateSelected reads back, and the key is listed in "dates" so BookingPrefs.clearSavedDates
 * can blank it.
 */
public final class ZBookObserver implements Observer {
    public final ZBookCheckAvailabilityFragment fragment;

    public ZBookObserver(ZBookCheckAvailabilityFragment zBookCheckAvailabilityFragment) {
        this.fragment = zBookCheckAvailabilityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource == null) {
            this.fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.DATE);
            return;
        }
        CheckAvailabilityResponse response = (CheckAvailabilityResponse) resource.data;
        switch (resource.status) {
            case LOADING:
                // A new date drops the chosen time until a slot of the new date is picked.
                this.fragment.setNextEnabled(false);
                this.fragment.setLoaderVisibility(View.VISIBLE);
                return;
            case SUCCESS:
                this.fragment.setLoaderVisibility(View.GONE);
                if (response == null) {
                    return;
                }
                saveForDate(response);
                this.fragment.partySlots = response.getPartyslots();
                this.fragment.showGuestSlots();
                this.fragment.setNoContentShown(true);
                return;
            case ERROR:
                this.fragment.setLoaderVisibility(View.GONE);
                this.fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.DATE);
                return;
            default:
                return;
        }
    }

    private void saveForDate(CheckAvailabilityResponse response) {
        String date = this.fragment.selectedDateString;
        if (TextUtils.isEmpty(date)) {
            return;
        }
        String key = "date_" + date;
        String saved = SharedPrefs.getString(key, "");
        SharedPrefs.putString(key, ZomatoNetworkHelper.getGson2().toJson(response));
        // Only a key not saved before is added to the list.
        if (TextUtils.isEmpty(saved)) {
            synchronized (SharedPrefs.class) {
                String dates = SharedPrefs.getString("dates", "");
                SharedPrefs.putString("dates", dates.isEmpty() ? key : dates + "," + key);
            }
        }
    }
}
