package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Builds the query of an OAuth2 authorize URL (RFC 6749 parameter names).
 */
public final class UrlUtils {
    /** No flag set. */
    public static final int DEFAULT_FLAGS = 0;

    private UrlUtils() {
    }

    /**
     * "?response_type=code&client_id=..&scope=..&redirect_uri=..", each value URL-encoded. Scopes
     * are joined with spaces; a null redirectUri becomes "amzn://" + packageName.
     */
    public static String buildQuery(final Context context, final String packageName, final String clientId, final String[] scopes, final String redirectUri, final Bundle options) {
        final String redirect = redirectUri != null ? redirectUri : "amzn://" + packageName;
        final String scope = scopes == null ? "" : TextUtils.join(" ", scopes);
        return "?response_type=code"
                + "&client_id=" + Uri.encode(clientId == null ? "" : clientId)
                + "&scope=" + Uri.encode(scope)
                + "&redirect_uri=" + Uri.encode(redirect);
    }

    /**
     * Every string option as "&key=value", URL-encoded, in the bundle's key order; options that are
     * not strings are left out.
     */
    public static String buildParams(final Bundle options) {
        final StringBuilder sb = new StringBuilder();
        if (options == null) {
            return "";
        }
        for (final String key : options.keySet()) {
            final Object value = options.get(key);
            if (value instanceof String) {
                sb.append('&').append(Uri.encode(key)).append('=').append(Uri.encode((String) value));
            }
        }
        return sb.toString();
    }
}
