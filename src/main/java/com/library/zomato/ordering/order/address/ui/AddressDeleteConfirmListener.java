/*
 * Handles the two buttons of the delete-address confirmation dialog. Negative cancels the dialog.
 * Positive dismisses it, starts a fresh location session, logs a session-start event and a
 * saved-location delete event under that session, shows the activity's progress overlay, and asks
 * AddressAndBookmarkManager to delete the address by id.
 */
package com.library.zomato.ordering.order.address.ui;

import android.view.View;

import com.application.zomato.R;
import com.library.zomato.ordering.api.AddressAndBookmarkManager;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.LocationSession;
import com.library.zomato.ordering.location.model.UserAddressConverter;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.utils.LocationAnalytics;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class AddressDeleteConfirmListener implements CustomDialog.DialogActionListener {
    /**
     * The address to delete, fixed when the dialog is built.
     */
    public final UserAddress address;
    public final UserAddressesActivity activity;

    public AddressDeleteConfirmListener(UserAddressesActivity userAddressesActivity, UserAddress userAddress) {
        this.activity = userAddressesActivity;
        this.address = userAddress;
    }

    @Override
    public final void onNegativeClick(CustomDialog customDialog) {
        customDialog.cancel();
    }

    @Override
    public final void onPositiveClick(CustomDialog customDialog) {
        customDialog.dismiss();
        LocationSearchSource locationSearchSource = LocationSearchSource.ADDRESS_BOOK;
        // Resetting first makes the id read next a new one, so both analytics events below carry
        // the same fresh session id.
        LocationSession.Companion.resetSessionId();
        String sessionId = LocationSession.Companion.getSessionId();
        CustomEventMetric.TrackingEvent createPlaceEvent = LocationAnalytics.createPlaceEvent();
        createPlaceEvent.eventName = "AddressBookCreateSession";
        createPlaceEvent.sessionId = sessionId;
        // Field 13 of the event carries the address-book source string.
        createPlaceEvent.setValue(13, locationSearchSource.getSource());
        JumboLogger.logEvent(createPlaceEvent.build());
        LocationAnalytics.trackSavedLocationDelete(UserAddressConverter.Companion.toZomatoLocation(this.address), sessionId, locationSearchSource.getSource());
        this.activity.findViewById(R.id.progress_container).setAlpha(0.5f);
        // The overlay is shown half transparent before the delete request goes out.
        this.activity.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        // The second argument is an empty string; this listener does not handle the result of the
        // delete.
        AddressAndBookmarkManager.deleteAddress(this.address.getId(), "");
    }
}
