/*
 * Formats and parses ISO-8601 UTC timestamps to the millisecond, and turns dates into epoch
 * milliseconds; parseDate and toDateValue pass straight to parseIso and toMillis.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stored times are ISO-8601 text in UTC; loaded times are milliseconds.
 */
public final class DateUtil {
    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private DateUtil() {
    }

    /**
     * A new formatter is made on every call because SimpleDateFormat is not thread-safe, and
     * Locale.US keeps the digits ASCII.
     */
    private static SimpleDateFormat isoFormat() {
        final SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String toIso(final Date date) {
        return isoFormat().format(date);
    }

    public static Date parseIso(final String text) throws ParseException {
        // Throws ParseException when the text does not match the pattern.
        return isoFormat().parse(text);
    }

    public static Date parseDate(final String text) throws ParseException {
        return parseIso(text);
    }

    public static long toMillis(final Date date) {
        return date.getTime();
    }

    /** Read from the name: the date's value in milliseconds. */
    public static long toDateValue(final Date date) {
        return toMillis(date);
    }
}
