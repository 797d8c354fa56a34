package unnamed;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;

/**
 * A browser sign-in request: builds the URL to open and handles the redirect that comes back.
 * request is null when the flow was not started from an AuthorizeRequest.
 */
public abstract class BaseRequestHandler {
    public final AuthorizeRequest request;
    /**
     * Where the browser sends the user back; null lets the URL builder use the app's own
     * "amzn://" + package name scheme.
     */
    public String redirectUri;

    public BaseRequestHandler(final AuthorizeRequest request) {
        this.request = request;
    }

    public abstract String buildAuthorizeUrl(Context context) throws AuthError;

    public abstract void onRedirect(Context context, Uri uri);
}
