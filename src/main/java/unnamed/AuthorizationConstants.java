package unnamed;

/**
 * Bundle keys of the authorization flow. Read from the names: each key is its constant's name in
 * camel case, as no other value is known.
 */
public final class AuthorizationConstants {

    private AuthorizationConstants() {
    }

    /** Keys of the bundles handed back to listeners. */
    public enum ResponseKey {
        CAUSE_ID("causeId"),
        GET_AUTH_CODE("getAuthCode"),
        FUTURE("future"),
        PROFILE("profile");

        public final String key;

        ResponseKey(final String key) {
            this.key = key;
        }
    }

    /** Keys of the options a caller passes in. */
    public enum ReturnKey {
        REGION("region"),
        RETURN_ACCESS_TOKEN("returnAccessToken");

        public final String key;
        public final String columnName;

        ReturnKey(final String key) {
            this.key = key;
            this.columnName = key;
        }
    }
}
