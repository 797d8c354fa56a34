package unnamed;

import android.os.Bundle;

/**
 * Small shared helpers called in static form: joining values into text, bundles of two string
 * entries and int sums.
 */
public final class ComposeUtils {

    private ComposeUtils() {
    }

    /** A null part is written as "null". */
    public static String concat(Object first, Object second) {
        return "" + first + second;
    }

    /** capacity only sizes the first buffer; the text grows past it as needed. */
    public static String concat(int capacity, Object first, Object second, Object third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String concatWithObject(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
