package unnamed;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.Region;

/**
 * Picks the base URL a request of {@link #type} goes to, from the app's registered authorization
 * host.
 */
public final class PromoItemView {
    public final Context context;
    public final AppInfo appInfo;
    public RequestType type;
    public Region region = Region.AUTO;

    public PromoItemView(final Context context, final AppInfo appInfo) {
        this.context = context;
        this.appInfo = appInfo;
    }

    /**
     * "https://" + the app's authorization host. With no app info or host known there is no
     * endpoint, and the request fails with ERROR_BAD_PARAM.
     */
    public String getBaseUrl() throws AuthError {
        final String host = this.appInfo == null ? null : this.appInfo.authzHost;
        if (host == null || host.isEmpty()) {
            throw new AuthError("No authorization host known for " + this.type + " in region " + this.region, null, AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
        }
        return host.startsWith("http") ? host : "https://" + host;
    }
}
