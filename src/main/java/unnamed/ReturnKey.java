package unnamed;

/**
 * The option keys as the request handlers name them; each is the same key as in
 * {@link AuthorizationConstants.ReturnKey}.
 */
public enum ReturnKey {
    REGION(AuthorizationConstants.ReturnKey.REGION.key);

    public final String columnName;

    ReturnKey(final String columnName) {
        this.columnName = columnName;
    }
}
