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
     * for". A single word is returned unchanged and blank input gives "". str must not be null.
     */
    public static String removeLastWord(String str) {
        String trim = str.trim();
        if (!TextUtils.isEmpty(trim)) {
            int lastIndexOf = trim.lastIndexOf(' ');
            if (lastIndexOf != -1) {
                trim = trim.substring(0, lastIndexOf).trim();
            }
            return trim;
        }
        return "";
    }

    /**
     * Returns "" for null details and for a raw time not in "yyyy-MM-dd HH:mm:ss". A missing
     * booking time parses "" and is logged as a ParseException.
     */
    public static String getBookingTimeText(BookingDetails bookingDetails) {
        String str = "";
        if (bookingDetails == null) {
            return "";
        }
        String bookingTimeApis = bookingDetails.getBookingTime() != null ? bookingDetails.getBookingTime().getRawDateTime() : "";
        try {
            Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(bookingTimeApis);
            str = ResourceHelper.getFormattedString(R.string.book_kit_time_at, DateFormatUtils.formatDate("MMMM dd, yyyy", parse), DateFormatUtils.formatDate("hh:mm a", parse));
        } catch (ParseException e) {
            CrashReporter.logException(e);
        }
        return str;
    }

    /**
     * Counterpart of removeLastWord: "Table for two" gives "two", while a single word or blank
     * input gives "".
     */
    public static String getLastWord(String str) {
        String trim = str.trim();
        if (!TextUtils.isEmpty(trim)) {
            int lastIndexOf = trim.lastIndexOf(' ');
            if (lastIndexOf != -1) {
                return trim.substring(lastIndexOf + 1).trim();
            }
        }
        return "";
    }
}
