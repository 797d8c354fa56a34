/*
 * Text helpers for booking screens: two of them split a phrase at its last space, and one turns a
 * booking's raw date-time into a "date at time" string through DateFormatUtils.
 */
package com.zomato.android.book.utils;

import android.text.TextUtils;

import com.application.zomato.R;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class BookingTextUtils {
    /**
     * Drops the text after the last space and trims the rest, so " Table for two " gives "Table
     * for". A single word is returned unchanged and blank input gives "". text must not be null.
     */
    public static String removeLastWord(String text) {
        String trimmed = text.trim();
        if (!TextUtils.isEmpty(trimmed)) {
            int lastSpace = trimmed.lastIndexOf(' ');
            if (lastSpace != -1) {
                trimmed = trimmed.substring(0, lastSpace).trim();
            }
            return trimmed;
        }
        return "";
    }

    public static String getBookingTimeText(BookingDetails bookingDetails) {
        String timeText = "";
        if (bookingDetails == null) {
            return "";
        }
        // A missing booking time becomes "", which the parse below rejects, so the method logs the
        // error and returns "".
        String bookingTimeApis = bookingDetails.getBookingTime() != null ? bookingDetails.getBookingTime().getRawDateTime() : "";
        try {
            // The raw value must match "yyyy-MM-dd HH:mm:ss"; the date is shown as "MMMM dd, yyyy"
            // and the time as "hh:mm a" inside the book_kit_time_at string.
            Date bookingDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(bookingTimeApis);
            timeText = ResourceHelper.getFormattedString(R.string.book_kit_time_at, DateFormatUtils.formatDate("MMMM dd, yyyy", bookingDate), DateFormatUtils.formatDate("hh:mm a", bookingDate));
        } catch (ParseException e) {
            CrashReporter.logException(e);
        }
        return timeText;
    }

    /**
     * Returns the text after the last space, so " Table for two " gives "two"; unlike
     * removeLastWord, a single word or blank input gives "". text must not be null.
     */
    public static String getLastWord(String text) {
        String trimmed = text.trim();
        if (!TextUtils.isEmpty(trimmed)) {
            int lastSpace = trimmed.lastIndexOf(' ');
            if (lastSpace != -1) {
                return trimmed.substring(lastSpace + 1).trim();
            }
        }
        return "";
    }
}
