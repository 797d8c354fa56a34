package unnamed;

/** A builder of the given starting capacity holding the four parts; it is returned open. */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static StringBuilder builderOf(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }
}
