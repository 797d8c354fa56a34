package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A request for the signed-in user's profile, made with the access token in data.
 */
public final class ProfileFetchRequest {
    public final Bundle data;
    public final String accessToken;
    public final Context context;
    public final ClientInfo clientInfo;

    public ProfileFetchRequest(final Bundle data, final String accessToken, final Context context, final ClientInfo clientInfo) {
        this.data = data;
        this.accessToken = accessToken;
        this.context = context;
        this.clientInfo = clientInfo;
    }

    /** The exchange that sends this request and holds its response. */
    public Object execute() {
        return new MultiCardRemovalInteraction(this);
    }
}
