package com.zomato.android.book.utils;

import android.content.Context;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;

/**
 * Booking helpers for callers outside the booking screens.
 */
public final class BookUtils {

    private BookUtils() {
    }

    /**
     * Tells the user that table booking is not offered in the current city. The table-booking deep
     * link calls it after it has opened the dine-out section instead. Must run on the main thread.
     */
    public static void notifyTableFinderUnavailable() {
        Context context = ResourceHelper.getContext();
        if (context != null) {
            Toast.makeText(context, R.string.book_table_finder_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
