package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

/**
 * Exchanges an authorization code or a redirect's response for tokens. No token endpoint is known
 * to the project, so every request ends on the listener's failure path.
 */
public final class TokenRequester {

    /** Exchanges code for tokens; fails through listener.onError, as no endpoint is known. */
    public static void requestToken(final String code, final String clientId, final String redirectUri, final AuthListener listener) {
        if (listener != null) {
            listener.onError(new AuthError("No token endpoint is known for client " + clientId, null, AuthError.ERROR_TYPE.ERROR_BAD_PARAM));
        }
    }

    /**
     * Fetches the authorization for the redirect's response; fails through listener.onError, as no
     * endpoint is known.
     */
    public void fetchAuthorization(final Context context, final String packageName, final String clientId, final Bundle response, final ResponseListener responseListener, final RequestListener requestListener, final Bundle options, final AuthListener listener) {
        if (listener != null) {
            listener.onError(new AuthError("No token endpoint is known for " + packageName, null, AuthError.ERROR_TYPE.ERROR_BAD_PARAM));
        }
    }
}
