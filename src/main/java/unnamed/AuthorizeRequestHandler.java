/*
 * Handles the authorize step of an interactive sign-in. The constructor keeps the client ID,
 * scopes, options, app info and listener. buildAuthorizeUrl puts together the endpoint from the
 * app's base URL, a query from UrlUtils, the device locale and extra parameters, and checks that
 * the result is a valid URL. When the redirect arrives, onRedirect passes the scopes and listener
 * on, with a flag saying whether a request object was given.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.library.zomato.ordering.feed.model.action.ActionConfigUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/*
 * Builds the OAuth2 authorize URL and hands the redirect to the web flow response handler.
 */
public final class AuthorizeRequestHandler extends BaseRequestHandler {
    public final String clientId;
    public final String[] scopes;
    public final Bundle options;
    public final AppInfo appInfo;
    public final AuthListener callback;

    public AuthorizeRequestHandler(final AuthorizeRequest request, final String clientId, final String[] scopes, final Bundle options, final AppInfo appInfo, final AuthListener callback) {
        super(request);
        this.clientId = clientId;
        this.scopes = scopes;
        this.options = options;
        this.appInfo = appInfo;
        this.callback = callback;

        // Options is written to only when a request is present, and then it must be non-null or
        // putString throws.
        if (request != null) {
            options.putString("InteractiveRequestType",
                    "com.amazon.identity.auth.device.authorization.request.authorize");
        }
    }

    @Override
    public final String buildAuthorizeUrl(final Context context) throws AuthError {
        final String packageName = context.getPackageName();
        final String clientId = this.clientId;
        final String[] scopes = this.scopes;
        // redirectUri is a field of BaseRequestHandler.
        final String redirectUri = this.redirectUri;
        final Bundle options = this.options;
        final AppInfo appInfo = this.appInfo;

        final int flags = UrlUtils.DEFAULT_FLAGS;
        final String url;

        try {
            final PromoItemView urlBuilder = new PromoItemView(context, appInfo);
            urlBuilder.type = RequestType.AUTHORIZATION;

            // A region given in the options replaces the builder's own region and so changes the
            // base URL.
            if (options.containsKey(ReturnKey.REGION.columnName)) {
                urlBuilder.region = ActionConfigUtils.parseRegion(options.getString(ReturnKey.REGION.columnName));
            }

            final String query = UrlUtils.buildQuery(context, packageName, clientId, scopes, redirectUri, options);
            final String baseUrl = urlBuilder.getBaseUrl();
            // The default Locale's toString form, such as "en_US", gives "&language=en_US".
            final String deviceLanguage = "&language=" + Locale.getDefault().toString();
            // The result is the base URL, then "/ap/oa", the query, the language and the extra
            // params, joined with no separators added here.
            url = baseUrl + "/ap/oa" + query + deviceLanguage + UrlUtils.buildParams(options);

            // Building a URL object checks the string. A malformed one becomes an AuthError of
            // type ERROR_BAD_PARAM.
            final String urlfinal = new URL(url).toString();
            Log2.logOne("r1", "Generating OAUTH2 URL", "url=" + urlfinal, null);
            return urlfinal;
        } catch (final MalformedURLException muex) {
            throw new AuthError("MalformedURLException", muex, AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
        }
    }

    @Override
    public final void onRedirect(final Context context, final Uri uri) {
        WebFlowResponseHandler.handleResponse(context, uri, scopes, request != null, callback);
    }
}
