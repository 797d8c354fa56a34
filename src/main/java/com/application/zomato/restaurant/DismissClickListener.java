/*
 * Closes the restaurant call screen when its dismiss control is tapped, after logging a
 * RestaurantCallScreenDismiss tracking event and a button_tap user event.
 */
package com.application.zomato.restaurant;

import android.view.View;

import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.TrackingEvent;

public final class DismissClickListener implements View.OnClickListener {
    public final RestaurantCallFragment fragment;

    public DismissClickListener(RestaurantCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TrackingEvent.Builder mEvent = new TrackingEvent.Builder();
        mEvent.eventName = "RestaurantCallScreenDismiss";
        JumboLogger.logEvent(mEvent.build());
        JumboLogger.trackUserEvent("res_call_page_dismiss",
                "restaurant_call_page", "", "", "button_tap");
        fragment.dismissFragment();
    }
}
