package com.zomato.android.book.utils;

import com.zomato.commons.logging.CrashReporter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatUtils {
    /**
     * Any formatting failure is logged and yields "" instead of throwing.
     */
    public static String formatDate(String str, Date date) {
        String str2 = "";
        try {
            return new SimpleDateFormat(str, Locale.getDefault()).format(date);
        } catch (Exception e) {
            CrashReporter.logException(e);
            return str2;
        }
    }

    /**
     * Returns null when parsing fails, so callers must check for it. Month and day names follow
     * the default locale.
     */
    public static Date parseDate(String str, String str2) {
        try {
            return new SimpleDateFormat(str, Locale.getDefault()).parse(str2);
        } catch (Exception e) {
            CrashReporter.logException(e);
            return null;
        }
    }
}
