/*
 * Handles the redirect URI returned by the browser at the end of the OAuth2 flow. ResponseParser
 * turns the URI into a bundle. A result carrying a cause id goes straight to the listener. An
 * authorization-code result is exchanged through TokenRequester.requestToken. Any other result
 * goes to fetchAuthorization through a listener that forwards to the caller's. An AuthError thrown
 * along the way is reported through onError.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

public final class WebFlowResponseHandler {
    public static void handleResponse(final Context context, final Uri uri, final String[] scopes, final boolean returnAccessToken, final AuthListener authListener) {
        new ResponseParser();
        Log2.log("u1", "Received response from WebBroswer for OAuth2 flow", "response=" + uri.toString(), null);
        try {
            final Bundle bundle = ResponseParser.parse(uri, scopes);
            // A result with a cause id is passed to onComplete unchanged, and no token request is
            // made.
            if (bundle.containsKey(AuthorizationConstants.ResponseKey.CAUSE_ID.key)) {
                authListener.onComplete(bundle);
                return;
            }
            if (bundle.getBoolean(AuthorizationConstants.ResponseKey.GET_AUTH_CODE.key, false)) {
                final String clientId = AppInfoProvider.getAppInfo(context).clientId;
                AppInfoProvider.getAppInfo(context).getClass();
                AppInfoProvider.instance.getClass();
                TokenRequester.requestToken(bundle.getString("code"), clientId, new StringBuilder().append("amzn://").append(context.getPackageName()).toString(), authListener);
                return;
            }
            final Bundle options = new Bundle();
            // Tells fetchAuthorization whether the caller wants the access token returned.
            options.putBoolean(AuthorizationConstants.ReturnKey.RETURN_ACCESS_TOKEN.key, returnAccessToken);
            final TokenRequester tokenRequester = new TokenRequester();
            // A newly created config has a null clientId, so null is passed unless something else
            // assigned one.
            if (ClientConfig.instance == null) {
                ClientConfig.instance = new ClientConfig();
            }
            final String clientId = ClientConfig.instance.clientId;
            // The anonymous listener forwards each callback to authListener, and drops it when
            // authListener is null.
            tokenRequester.fetchAuthorization(context, context.getPackageName(), clientId, bundle, new ResponseListener(), new RequestListener(), options, new AuthListener() {
                @Override
                public final void onComplete(final Bundle bundle) {
                    if (authListener != null) {
                        authListener.onComplete(bundle);
                    }
                }

                @Override
                public final void onSuccess(final Bundle bundle) {
                    if (authListener != null) {
                        authListener.onSuccess(bundle);
                    }
                }

                @Override
                public final void onError(final AuthError error) {
                    error.getMessage();
                    if (authListener != null) {
                        authListener.onError(error);
                    }
                }
            });
        } catch (AuthError authError) {
            if (authListener != null) {
                authListener.onError(authError);
            }
        }
    }
}
