package payments.zomato.commons;

public final class CommonConstants {
    /**
     * Boxed Integer above the small-value cache range, so compare it with equals, not ==.
     */
    public static final Integer REQUEST_CODE = 286;
}
