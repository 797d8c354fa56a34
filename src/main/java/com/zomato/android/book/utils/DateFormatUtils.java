/*
 * Formats and parses dates with a fresh SimpleDateFormat in the default locale on each call, and
 * logs any failure to CrashReporter instead of throwing.
 */
package com.zomato.android.book.utils;

import com.zomato.commons.logging.CrashReporter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatUtils {
    public static String formatDate(String pattern, Date date) {
        String fallback = "";
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (Exception e) {
            CrashReporter.logException(e);
            // Failures such as a bad pattern or a null date give "" here, while parseDate gives
            // null, which its callers must check.
            return fallback;
        }
    }

    public static Date parseDate(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (Exception e) {
            CrashReporter.logException(e);
            return null;
        }
    }
}
