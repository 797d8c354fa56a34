package unnamed;

public final class TextUtilsJava {

    private TextUtilsJava() {
    }

    /** A builder starting with the text, left open for more appends. */
    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }
}
