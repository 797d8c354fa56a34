package unnamed;

public final class BuilderConcat {

    private BuilderConcat() {
    }

    /** Appends the three parts to the builder and returns all it holds; a null part is "null". */
    public static String appendAndBuild(StringBuilder builder, String first, String separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }
}
