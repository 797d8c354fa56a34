package payments.zomato.commons;

public final class CommonConstants {
    /**
     * Boxed Integer above the small-value cache range, so compare it with equals, not ==.
     */
    public static final Integer REQUEST_CODE = 286;

    /** The payments SDK version, as the tracking dispatcher and the user agent send it. */
    public static final String SDK_VERSION = "2.8.6";
}
