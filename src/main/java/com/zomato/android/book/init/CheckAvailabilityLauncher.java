/*
 * Starts the availability screen for a booking when a session is active, otherwise opens login;
 * the caller's initiator string is kept in a static field for tracking.
 */
package com.zomato.android.book.init;

import android.app.Activity;
import android.content.Intent;

import com.application.zomato.app.AppNavigator;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.ui.android.utils.SpannableTextUtils;

public final class CheckAvailabilityLauncher {
    /**
     * Must be set, with a non-null errorCallback, before launch runs without an active session, as
     * launch dereferences it there.
     */
    public static InitComponents components;
    public static String initiator = "";

    public interface ErrorCallback {
    }

    public interface InitCallback {
    }

    public interface ResultCallback {
    }

    public static void launch(Activity activity, BookingItemModelData bookingItemModelData, String str) {
        // A null initiator throws NullPointerException here; an empty one throws RuntimeException.
        if (str.isEmpty()) {
            throw new RuntimeException("Please provide an initiator for tracking");
        } else if (SpannableTextUtils.isLegacySessionActive()) {
            initiator = str;
            Intent intent = new Intent(activity, CheckAvailabilityActivity.class);
            intent.putExtra("res", bookingItemModelData);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The result returns to the caller's onActivityResult with request code 3456.
            activity.startActivityForResult(intent, 3456);
        } else {
            components.errorCallback.getClass();
            AppNavigator.openLogin(true, activity, "SelectBooking", null);
        }
    }
}
