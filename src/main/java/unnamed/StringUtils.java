package unnamed;

/** Joins values into text; a null part is written as "null". */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(Object first, Object second) {
        return "" + first + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }
}
