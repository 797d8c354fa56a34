package unnamed;

public final class BuilderAppend {

    private BuilderAppend() {
    }

    /** Appends the four parts in order; a null part is written as "null". */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
