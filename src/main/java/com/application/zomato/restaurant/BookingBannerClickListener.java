/*
 * Handles a tap on the call screen's booking banner by opening the check-availability flow and
 * then closing the screen. When the fragment's contact data has TR details, the booking data
 * stored in the fragment arguments is passed on. Otherwise, if a restaurant is set, the flow opens
 * without booking data and a table-reservation tracking event is logged.
 */
package com.application.zomato.restaurant;

import android.os.Bundle;
import android.view.View;

import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.TrackingEvent;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.init.CheckAvailabilityLauncher;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public final class BookingBannerClickListener implements View.OnClickListener {
    public final RestaurantCallFragment fragment;

    public BookingBannerClickListener(RestaurantCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only one branch runs per tap, and if TR details and restaurant are both null the tap is
        // ignored.
        if (fragment.contactData.getTrDetails() != null) {
            Bundle arguments = fragment.getArguments();
            // With no arguments, or no booking_data key, the tap does nothing and the screen stays
            // open.
            if (arguments != null) {
                if (arguments.containsKey("booking_data")) {
                    BookingItemModelData bookingItemModelData = (BookingItemModelData) arguments.
                            getSerializable("booking_data");
                    CheckAvailabilityLauncher.launch(fragment.getActivity(),
                            bookingItemModelData, "restaurantBanner");
                    fragment.dismissFragment();
                }
            }
        } else if (fragment.restaurant != null) {
            CheckAvailabilityLauncher.launch(fragment.getActivity(), null,
                    "restaurantBanner");
            RestaurantCompact res = fragment.restaurant;
            int resId = res.getId();
            boolean isMedio = res.isMedioSupport();
            String provider = res.getMezzoProvider();
            // When isMedioSupport is true the logged provider is MEDIO, whatever getMezzoProvider
            // returns.
            provider = isMedio ? "MEDIO" : provider;

            TrackingEvent.Builder trEvent = TrackingEvent.newBuilder();
            trEvent.eventName = "tableRes";
            trEvent.action = "entryButton";
            trEvent.source = "restaurantBanner";
            trEvent.restaurantId = String.valueOf(resId);
            trEvent.provider = provider;
            trEvent.initiator = CheckAvailabilityLauncher.initiator;
            trEvent.flow = "callScreenTrFlow";

            JumboLogger.logEventWithUrl(trEvent.build(), "restaurant page");
            fragment.dismissFragment();
        }
    }
}
