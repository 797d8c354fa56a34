package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

/**
 * Reads the browser's OAuth2 redirect (RFC 6749 parameter names).
 */
public final class ResponseParser {

    /**
     * Every query parameter of uri as a string in the bundle. An "error" parameter fails the parse
     * with its description; a "code" parameter marks the bundle as carrying an authorization code
     * (GET_AUTH_CODE). The requested scopes are not read back from the redirect.
     */
    public static Bundle parse(final Uri uri, final String[] scopes) throws AuthError {
        final Bundle bundle = new Bundle();
        if (uri == null) {
            throw new AuthError("Response URI is null", null, AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
        }
        final String error = uri.getQueryParameter("error");
        if (error != null) {
            final String description = uri.getQueryParameter("error_description");
            throw new AuthError(description != null ? error + ": " + description : error, null, AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
        }
        for (final String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        if (bundle.containsKey("code")) {
            bundle.putBoolean(AuthorizationConstants.ResponseKey.GET_AUTH_CODE.key, true);
        }
        return bundle;
    }
}
