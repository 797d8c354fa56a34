package unnamed;

/** Buffer sizes for joined text, and text built in a buffer of a given size. */
public final class StringSizing {

    private StringSizing() {
    }

    public static int addLengths(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /** capacity only sizes the first buffer. */
    public static String sizedConcat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
