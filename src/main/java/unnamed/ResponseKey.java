package unnamed;

/**
 * The response bundle keys as the future and profile code name them; each is the same key as in
 * {@link AuthorizationConstants.ResponseKey}.
 */
public enum ResponseKey {
    FUTURE(AuthorizationConstants.ResponseKey.FUTURE.key),
    PROFILE(AuthorizationConstants.ResponseKey.PROFILE.key);

    public final String key;

    ResponseKey(final String key) {
        this.key = key;
    }
}
