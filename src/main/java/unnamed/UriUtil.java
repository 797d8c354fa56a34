package unnamed;

import android.net.Uri;

import com.amazon.identity.auth.device.AuthError;

/**
 * Reads the sign-in workflow response URI that the browser redirects back to the app.
 */
public final class UriUtil {

    private UriUtil() {
    }

    /**
     * The id of the request the response belongs to, from the URI's requestId query parameter.
     *
     * @throws AuthError when the URI is missing or carries no request id
     */
    public static String getRequestId(Uri uri) throws AuthError {
        String requestId = null;
        if (uri != null && uri.isHierarchical()) {
            requestId = uri.getQueryParameter("requestId");
        }
        if (requestId == null || requestId.isEmpty()) {
            throw new AuthError("No request id in the response uri", null, AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
        }
        return requestId;
    }
}
