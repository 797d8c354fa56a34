package unnamed;

import android.util.Log;

/**
 * Logging of the Amazon sign-in classes. Each entry has a tag, a message and a detail; the detail
 * can hold URLs, tokens or profile data, so it is written only while debugEnabled is on.
 */
public final class Log2 {

    /** Off unless turned on; callers read it to decide on extra debug work. */
    public static boolean debugEnabled;

    private Log2() {
    }

    public static void log(String tag, String message, String detail, Throwable error) {
        Log.i(tag, debugEnabled ? message + ": " + detail : message, error);
    }

    public static void logOne(String tag, String message, String detail, Throwable error) {
        log(tag, message, detail, error);
    }

    /** Sensitive entries are written only while debugEnabled is on. */
    public static void logSensitive(String tag, String message, String detail, Throwable error) {
        if (debugEnabled) {
            Log.d(tag, message + ": " + detail, error);
        }
    }
}
