package com.zomato.commons.helpers;

/**
 * Null-safe string helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The string itself, or "" for null. */
    public static String getNonNullString(String text) {
        return text == null ? "" : text;
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }
}
